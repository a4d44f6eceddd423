package unnamed

/** A page of the bookmark sheet whose buttons ask the view model for the next page. */
interface BookmarkHost {
    val viewModel: BookmarkViewModel

    fun getString(resId: Int): String
}
