package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog

/** The comment sheets' dialog (material's BottomSheetDialog). */
typealias BottomDialog = BottomSheetDialog
