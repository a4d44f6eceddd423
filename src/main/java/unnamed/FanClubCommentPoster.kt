/*
 * Sends a fan club comment through reqFanClubCreateComment on the IO dispatcher and hands the
 * response body to an observable field, with isSending true for the whole request. replyComment
 * passes fc.id as the third argument where createComment passes null, and each writes to its own
 * state field.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.elrinix.app.podcast.model.FanClubComment
import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes
import com.elrinix.app.podcast.model.json.CommonBean

fun FanClubCommentViewModel.replyComment(fc: FanClubComment) {
                viewModelScope.launch {
                    isSending.value = true
                    val result: CommonBean? = withContext(Dispatchers.IO) {
                        // Any exception while building or executing the call becomes a null
                        // response, so the result is null instead of the coroutine failing.
                        val response = try { ApiClient.api.reqFanClubCreateComment(fc.livePostId, fc.content, fc.id, null).execute() } catch (e: Exception) { null }
                        response?.body()
                    }
                    replyState.value = result
                    // Resetting to null right after the result leaves no stored value for a later
                    // observer to receive again, so observers must treat null as no result.
                    replyState.value = null
                    isSending.value = false
                }
    }

fun FanClubCommentViewModel.createComment(fc: FanClubComment) {
                viewModelScope.launch {
                    isSending.value = true
                    val result: FanClubPostCommentCreateRes? = withContext(Dispatchers.IO) {
                        val response = try { ApiClient.api.reqFanClubCreateComment(fc.livePostId, fc.content, null, null).execute() } catch (e: Exception) { null }
                        response?.body()
                    }
                    // The create result is posted the same way. It is null when the request
                    // or body failed.
                    loadingState.value = result
                    loadingState.value = null
                    isSending.value = false
                }
    }
