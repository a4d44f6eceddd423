package unnamed

/** Told when the soft keyboard shows or hides, with its height and the root's visible height. */
interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(keyboardHeight: Int, rootViewVisibleHeight: Int, isShow: Boolean)
}
