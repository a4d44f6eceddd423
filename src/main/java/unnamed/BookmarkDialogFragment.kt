/*
 * Builds a two-entry bookmark menu tied to the activity-scoped BookmarkViewModel, so it shares the
 * bookmark count with the rest of that activity. onCreateView inflates the layout and builds
 * mBinding by hand. onViewCreated then sets the click listeners and labels, so it depends on
 * onCreateView having succeeded.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.customized.ListItemMenu

class BookmarkDialogFragment : Fragment(), BookmarkHost {

    private lateinit var mBinding: BookmarkDialogLayoutBinding

    override val viewModel by activityViewModels<BookmarkViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bookmark_dialog_layout, container, false)
        // id always holds the view being checked, so the exception names the first missing one.
        // For example, if add_bookmark is found but cancel_menu is absent, the message reports
        // cancel_menu.
        var id = R.id.add_bookmark
        val addBookmark = ViewBindings.findChildViewById<ListItemMenu>(view, R.id.add_bookmark)
        if (addBookmark != null) {
            id = R.id.cancel_menu
            // cancel_menu is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.cancel_menu) != null) {
                id = R.id.view_bookmark
                val viewBookmark = ViewBindings.findChildViewById<ListItemMenu>(view, R.id.view_bookmark)
                if (viewBookmark != null) {
                    val root = view as LinearLayout
                    mBinding = BookmarkDialogLayoutBinding(root, addBookmark, viewBookmark, 1)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.addBookmark.setOnClickListener(BookmarkClickListener(this, 0))
        mBinding.viewBookmark.setOnClickListener(BookmarkClickListener(this, 1))

        // This throws if bookmarkCount has no value yet. A positive count is appended to the
        // label, so 3 gives the view_bookmarks text followed by " (3)".
        val count = viewModel.bookmarkCount.value!!
        if (count > 0) {
            mBinding.viewBookmark.setMenuName("${getString(R.string.view_bookmarks)} (${viewModel.bookmarkCount.value!!})")
        } else {
            mBinding.viewBookmark.setMenuName(getString(R.string.view_bookmarks))
        }
    }

}
