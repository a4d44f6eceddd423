package unnamed

import android.app.AlertDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity

/**
 * Asked of a listener leaving a room whose host it does not follow: follow the host, or leave the
 * room.
 */
class FollowReminderDialog(private val activity: LiveAudioActivity, private val viewModel: LiveAudioViewModel) {

    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.live_follow_host_before_leaving)
            .setPositiveButton(R.string.follow) { dialog, _ ->
                dialog.dismiss()
                viewModel.followHost()
            }
            .setNegativeButton(R.string.live_leave_room) { dialog, _ ->
                dialog.dismiss()
                viewModel.getRoomManager()?.micVolume?.value = 1
                activity.finish()
            }
            .show()
    }
}
