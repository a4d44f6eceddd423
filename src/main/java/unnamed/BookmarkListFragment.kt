/*
 * Shows the bookmarks of one episode, whose id arrives as the "epi_id" argument, in a list whose
 * empty state offers an add button. The view is built by hand with a check for required views. The
 * list is filled from the activity-scoped view model's bookmark LiveData, and onResume asks that
 * view model to load bookmarks for the id each time the screen comes back. When the player's
 * subtitle signal reports that playback has finished, the view model reloads for the same id.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.login.LoginActivity
import com.elrinix.app.podcast.ui.player.bookmark.BookmarkListAdapter
import kotlinx.coroutines.launch

class BookmarkListFragment : Fragment() {

    /**
     * Shared with the host activity, so other fragments of the same activity see the same bookmark
     * data.
     */
    val viewModel by activityViewModels<BookmarkViewModel>()
    /**
     * Assigned in onCreateView and read in onViewCreated, so onCreateView must have run before
     * that read.
     */
    private lateinit var mBinding: FragmentBookmarkBinding

    private var bookmarkAdapter: BookmarkListAdapter? = null
    var epiId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        epiId = arguments?.getString("epi_id")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bookmark_list_fragment, container, false)
        // Tracks which required view is being checked, so the thrown message names the first one
        // missing: with the list present but no tvTitle, the message reports tvTitle.
        var missingId = R.id.rvBookmark
        val rvBookmark = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvBookmark)
        if (rvBookmark != null) {
            missingId = R.id.tvTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                val root = view as ConstraintLayout
                mBinding = FragmentBookmarkBinding(root, rvBookmark, 5)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        Logger3.log("BookmarkListFragment onResume")
        val model = viewModel
        // Throws if the fragment was created without an "epi_id" argument.
        val id = epiId!!
        // Runs in the view model's scope, so the load is tied to the view model rather than to
        // this view, and it is started again on every resume.
        model.viewModelScope.launch {
            model.loadBookmarks(id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bookmarkRecyclerView = mBinding.recyclerView

        val adapter = BookmarkListAdapter(this)
        bookmarkAdapter = adapter

        // Inflated against the list for layout params but not attached; the adapter shows it while
        // the list is empty.
        val headView = layoutInflater.inflate(R.layout.no_bookmark_yet, mBinding.recyclerView, false)
        val addBookmarkButton = ViewBindings.findChildViewById<Button>(headView, R.id.btnAddBookmark)
            ?: throw NullPointerException(
                "Missing required view with ID: " + headView.resources.getResourceName(R.id.btnAddBookmark)
            )
        val emptyLayout = headView as LinearLayout
        addBookmarkButton.setOnClickListener {
            // Guests are sent to the login screen instead of the add flow.
            if (!TokenStorage.isGuest(requireContext())) {
                ClickHandler(this, 6).onClick(it)
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }

        adapter.setEmptyView(emptyLayout)
        bookmarkRecyclerView.adapter = adapter
        bookmarkAdapter?.setOnItemClickListener { _, _, _ -> }
        bookmarkAdapter?.setOnItemChildLongClickListener { _, v, position ->

            val popupMenu = PopupMenu(requireActivity(), v)
            popupMenu.inflate(R.menu.menu_bookmark_popu)
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.edit -> AppUtils2.toastResId(R.string.coming_soon, requireContext())
                    R.id.delete -> AppUtils2.toastResId(R.string.coming_soon, requireContext())
                    R.id.share -> AppUtils2.toastResId(R.string.coming_soon, requireContext())
                }
                return@setOnMenuItemClickListener false
            }
            popupMenu.show()
            return@setOnItemChildLongClickListener false
        }

        // Both observers use the view lifecycle, so they stop when the view is destroyed and
        // register again when the view is rebuilt.
        viewModel.bookmarkLiveData.observe(viewLifecycleOwner, Observer {
            bookmarkAdapter?.setList(it)
        })
        MediaPlaybackManager.subtitleLiveData.observe(viewLifecycleOwner, {
            // Reloads only when the progress value equals SUBTITLE_FINISHED, which is null; any
            // other value is ignored.
            when (it) {
                SUBTITLE_FINISHED -> {
                    viewModel.reloadData(
                        epiId!!
                    )
                }
            }
        })
    }
}

/**
 * The progress mirror's value once a play is over: playFromMediaId and the playlist restore clear
 * it (null) before the next episode plays.
 */
private val SUBTITLE_FINISHED: com.elrinix.app.podcast.events.PlayerProgressEvent? = null
