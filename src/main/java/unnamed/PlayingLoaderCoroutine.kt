package unnamed

import android.widget.Toast
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.ui.player.PlayingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The player screen's follow button: kind 0 follows the podcast, any other kind unfollows it. The
 * loading dialog shows while the server answers; on success the button shows the new state.
 */
class PlayingLoaderCoroutine(
    private val viewModel: BookmarkViewModel,
    private val activity: PlayingActivity,
    private val podcast: Podcast,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dialogLoadingLiveData.value = true
        val follow = kind == 0
        val result = withContext(Dispatchers.IO) {
            if (follow) {
                PodcastFollowManager.followPodcast(activity, podcast, false)
            } else {
                viewModel.followManager.unfollowPodcast(activity, podcast)
            }
        }
        viewModel.dialogLoadingLiveData.value = false
        if (result != null && result.error == null) {
            podcast.isFollow = if (follow) 1 else 0
            activity.updateFollowState(follow)
        } else {
            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, result?.error ?: activity.getString(com.elrinix.app.podcast.R.string.network_error_try_again))
        }
    }
}
