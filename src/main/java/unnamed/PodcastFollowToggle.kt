/*
 * Toggles whether the user follows a podcast. If the podcast id is in viewModel.historySet, it is
 * unfollowed; otherwise it is followed. Only a non-null, error-free result updates the podcast's
 * follow flag and the set, then emits followEvent on followResultFlow.
 */
package unnamed

import android.content.Context

import com.elrinix.app.podcast.model.Podcast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateFollowStatus(
    viewModel: SearchViewModel,
    podcast: Podcast,
    followEvent: Boolean,
    context: Context
) {
    val mServiceSelector = viewModel.historySet
    // followingState stays true while the request runs on IO.
    viewModel.followingState().value = true
    val needToUnfollow = mServiceSelector.contains(podcast.id)
    val result = withContext(Dispatchers.IO) {
        if (needToUnfollow) {
            BackendRemoteService2.unfollowChannel(context, podcast)
        } else {
            BackendRemoteService2.followChannel(context, podcast)
        }
    }
    if (result != null && result.getError() == null) {
        if (needToUnfollow) {
            podcast.setIsFollow(0)
            mServiceSelector.remove(podcast.id)
        } else {
            podcast.setIsFollow(1)
            mServiceSelector.add(podcast.id)
        }
        viewModel.followResultFlow.emit(followEvent)
    }
    // This is reset after both success and an error result.
    viewModel.followingState().value = false
}
