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
                    _isSending.value = true
                    // The request runs on the IO dispatcher. A null response or body gives a null
                    // result.
                    val result: CommonBean? = withContext(Dispatchers.IO) {
                        val response = getApi().fanClubCommentReply(fc.parent_id, fc.comment)
                        response?.body()
                    }
                    // Set and then reset to null so the result acts as a one-shot event and a
                    // stale value is not kept.
                    _replyState.value = result
                    _replyState.value = null
                    _isSending.value = false
                }
    }

fun FanClubCommentViewModel.createComment(fc: FanClubComment) {
                viewModelScope.launch {
                    _isSending.value = true
                    val result: FanClubPostCommentCreateRes? = withContext(Dispatchers.IO) {
                        val response = getApi().fanClubCommentCreate(fc._id, fc.comment)
                        response?.body()
                    }
                    // The created comment id is posted the same way. It is null when the request
                    // or body failed.
                    _deleteState.value = result?.commentId
                    _deleteState.value = null
                    _isSending.value = false
                }
    }
