package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's dialog fragments: bottom sheets (their show listeners size the sheet's behavior). */
open class BaseDialogFragment : BottomSheetDialogFragment()
