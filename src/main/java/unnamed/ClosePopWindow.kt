package unnamed

import android.app.Dialog
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity

/** The live room's leave dialog: the screen, the room's view model and the dialog shown. */
class ClosePopWindow(@JvmField val activity: LiveAudioActivity, @JvmField val viewModel: LiveAudioViewModel) {
    @JvmField
    var dialog: Dialog? = null
}
