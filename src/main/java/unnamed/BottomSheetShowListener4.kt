package unnamed

/** The comment sheets' show listener (DialogShowListener). */
typealias BottomSheetShowListener4 = DialogShowListener
