/*
 * The type value chooses one of several screen jobs, and data and arg are cast to the objects that
 * branch needs. Index means something different in each branch: a list position, a duration, a
 * paging offset or a cache key. Most branches move blocking work onto Dispatchers.IO with
 * withContext. They set loading flags before and after that work, on the caller's context. Results
 * go back through the view model's LiveData or flow. The class implements a suspend function type,
 * so an instance can be launched directly as a coroutine body.
 */
package unnamed

import kotlin.jvm.internal.Ref
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.model.HotKeywordsV2Result
import com.elrinix.app.podcast.model.PlayingStats
import com.elrinix.app.podcast.model.WhiteNoise
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.FollowedUserListResult
import com.elrinix.app.podcast.player.AudioPlayerService
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class MultiActionSuspendLambda(
    private val type: Int,
    private val index: Int,
    private val data: Any?,
    private val arg: Any?
) : suspend (CoroutineScope) -> Unit {
    /** The suspend-lambda form Java callers launch. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (type) {
            0 -> {
                // For type 0, data is the view model, arg is the post, and index is that post's
                // position in posts.
                val fcvm = data as FanClubViewModel3
                val post = arg as FanClubPost
                fcvm.loadingState.value = true
                val result = withContext(Dispatchers.IO, ComputeBlock(fcvm, post, null, 2) as suspend CoroutineScope.() -> Any?) as CommonBean?
                fcvm.loadingState.value = false
                val liveData = fcvm.removedPosition
                // On success, the post is removed from posts before its position is published, so
                // observers see the list already shortened. For example, index 3 drops posts[3]
                // and then emits 3.
                if (CommonBean.isOk(result)) {
                    fcvm.posts.removeAt(index)
                    liveData.value = index
                } else if (result?.error != null) {
                    fcvm.showError(result.error)
                }
                // -1 resets the removed position
                liveData.value = -1

                // This save runs after every outcome of the delete, whether it succeeded or
                // failed.
                withContext(Dispatchers.IO) { FanClubApi.saveVotedUpIds(fcvm.votedUpIds) }
            }
            1 -> {
                val whiteNoise = data as WhiteNoise
                val audioPlayerService = arg as AudioPlayerService
                // Index is the played length here. It becomes both end_at and duration, with
                // start_at at 0, so index 120 gives the range 0..120. Play time is the current
                // Unix time in seconds, truncated to Int.
                val stats = PlayingStats().apply {
                    episode_id = whiteNoise.epiId
                    episode_id_tag = whiteNoise.epiIdTag
                    setStart_at(0)
                    setEnd_at(index.toLong())
                    setDuration(index)
                    setPlay_time((System.currentTimeMillis() / 1000L).toInt())
                }
                Logger3.debug("playing stats(white noise): data = $stats")
                withContext(Dispatchers.IO, ComputeBlock(audioPlayerService, stats, null, 11) as suspend CoroutineScope.() -> Any?)
            }
            2 -> {
                val flvm = arg as FollowerListViewModel
                val profiles = flvm.profiles
                @Suppress("UNCHECKED_CAST")
                val api = flvm.resultFlow as kotlinx.coroutines.flow.MutableSharedFlow<Any?>
                val holder = Ref.ObjectRef<Any?>()
                // FollowedUsersLoader fills holder on the IO dispatcher, and index serves as the
                // paging offset.
                withContext(Dispatchers.IO) { FollowedUsersLoader(index, flvm, holder).run() }
                val result = holder.element as FollowedUserListResult?

                if ((result?.users?.size ?: 0) > 0) {
                    // Offset 0 is the first page, so old profiles are cleared before the new ones
                    // are added; later pages append. A null or empty user list leaves profiles
                    // untouched.
                    if (index == 0) {
                        profiles.clear()
                    }
                    profiles.addAll(result!!.users!!)
                }
                // The offset is stamped on the result so collectors can tell which page they
                // received. A null result is emitted as it is.
                result?.offset = index
                api.emit(result)
            }
            4 -> {
                // The playlist screen loads and shows its episodes itself (loadEpisodes).
                (arg as PlaylistActivity).loadEpisodes(index)
            }
            5 -> {
                // For type 5, index is the key under which the loaded keywords are cached in
                // hotKeywords.
                val svm = data as SearchViewModel2
                val ctx = arg as Context
                svm.loadingState.value = true
                val result = withContext(Dispatchers.IO) { HotKeywordsLoader(svm, index).loadKeywords() } as HotKeywordsV2Result?
                if (!TextUtils.isEmpty(result?.error)) {
                    val err = result?.error
                    AppUtils2.showToastIfNotNull(ctx, err)
                    val logger = Logger3.logger
                    logger.tag("SEARCH-FRAGMENT")
                    logger.error(null, "search fragment vm init top keywords error = $result")
                } else {
                    svm.hotKeywords[index] = result!!
                    svm.topKeywords.value = result
                }
                svm.loadingState.value = false
            }
            else -> {
                // Type 3 and any type not listed above land here. Whatever
                // BackgroundTaskCoroutine2 of kind 22 leaves in holder is posted unchanged.
                val lvm = arg as LoadingViewModel
                val holder = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO) { BackgroundTaskCoroutine2(22, index, holder).invokeSuspend() }
                lvm.resultLiveData.value = holder.element
            }
        }
    }
}
