package unnamed

import androidx.appcompat.app.AppCompatDialogFragment

/** The base of the app's dialog fragments (bottom sheets and the live room's dialogs). */
open class BaseDialogFragment : AppCompatDialogFragment()
