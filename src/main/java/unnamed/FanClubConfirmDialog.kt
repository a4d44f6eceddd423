package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.elrinix.app.podcast.R

/** Asks a listener who is not in the host's fan club to join it before sending a fan club gift. */
class FanClubConfirmDialog {
    fun show(activity: Activity?, onConfirm: () -> Unit) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.live_fan_club_gift_join_first)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.live_join_fan_club) { _, _ -> onConfirm() }
            .show()
    }
}
