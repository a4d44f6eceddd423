package unnamed

/** A host activity its fragments report to: the data they hand over ("ok", a form as JSON) and the action the host takes. */
interface FragmentViewCallback {
    fun onFragmentViewCallback(data: String, action: Int)
}

/** The action asking the host activity to finish. */
const val CALL_FINISH = 1
