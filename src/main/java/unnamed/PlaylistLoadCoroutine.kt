/*
 * Holds two suspend helpers. Both do their blocking work inside withContext on the IO dispatcher
 * and touch the view model or views only after returning to the caller's dispatcher. One sends the
 * live room's private flag to the API and updates the view model only on success. The other loads
 * playlists, shows them or an empty view, and hides the progress bar at the end.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.PlayListObject
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun updateLivePrivate(viewModel: LiveAudioViewModel, isPrivate: Boolean) {
    var result: CommonBean? = null
    withContext(Dispatchers.IO) {
        try {
            // execute() is a blocking call, which is why it runs on the IO dispatcher. The flag is
            // sent as "yes" or "no".
            val response = ApiClient.api.reqUpdateLivePrivate((viewModel.liveTaskData?.value as LiveTask?)?.liveTaskId, if (isPrivate) "yes" else "no").execute()
            // A failed response leaves result null, and the unlisted state then stays as it was.
            result = if (response.isSuccessful) {
                 response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            // No answer at all (no network) leaves result null as well.
            Logger4.error("error: %s", e)
        }
    }
    val printer = Logger.printer
    printer.tag("LiveRoomViewModel")
    printer.log("update live private = $result")
    // The state changes only when a body came back and its error is null. A body with an error set
    // is logged and ignored.
    if (result != null && result?.error == null) {
        viewModel.setLive(isPrivate)
    }
}

suspend fun loadPlaylists(activity: PlaylistListActivity, fromServer: Boolean) {
    (activity.binding.extra as ProgressBar).visibility = View.VISIBLE
    var resultCode = 0
    withContext(Dispatchers.IO) {
        resultCode = activity.fetchPlaylists(fromServer)
    }
    // Zero is the only code treated as success; any other code shows the empty view.
    if (resultCode == 0) {
        activity.hideEmptyView()
        activity.adapter.setNewData(activity.playlists as List<PlayListObject?>)
        activity.isEmpty = false
    } else {
        activity.showEmptyView(
            R.mipmap.no_playlist, R.string.empty_text_no_playlist_des,
            R.string.empty_text_no_playlist_btn, R.string.empty_text_learn_more,
            PlaylistListClickListener(activity, 2), PlaylistListClickListener(activity, 3)
        )
        // Only the first attempt triggers a follow-up load
        if (!fromServer) {
            // Launched as a separate coroutine, so this call does not wait for the refresh and
            // hides the progress bar at once.
            activity.lifecycleScope.launch { activity.refreshPlaylists() }
        }
    }
    (activity.binding.extra as ProgressBar).visibility = View.GONE
}
