package unnamed

import android.app.AlertDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.RtmMessageWrapper
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity

/** The long-press menu of a chat message in the live room: reply or copy. */
class MessageMenuDialog(private val kind: Int) {

    fun show(activity: LiveAudioActivity, message: RtmMessageWrapper?, handler: LiveAudioActionHandler) {
        val items = arrayOf(activity.getString(R.string.reply), activity.getString(R.string.copy))
        AlertDialog.Builder(activity)
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                handler.onMessageAction(which, message)
            }
            .show()
    }
}
