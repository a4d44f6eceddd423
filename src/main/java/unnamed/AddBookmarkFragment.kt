/*
 * Shows a form for naming a bookmark at a playback position passed in through the arguments
 * "start_ts" and "duration". onCreateView binds the child views by hand into AddBookmarkBinding.
 * onViewCreated then uses that binding to show the position, keep a remaining-character count and
 * enable saving only for titles of 1 to 200 characters. Saving and the loading-state reaction are
 * handed to ClickHandler and CallbackDispatcher, which work with the activity-scoped
 * BookmarkViewModel.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R

class AddBookmarkFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: AddBookmarkBinding
    var startTs = 0L
    var duration = 0L

    val viewModel by activityViewModels<BookmarkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis operator only covers missing arguments; a bundle without the key also yields 0
        // from getLong.
        startTs = arguments?.getLong("start_ts") ?: 0L
        duration = arguments?.getLong("duration") ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_bookmark, container, false)
        // Holds the ID currently being looked up, so the exception below names the first view that
        // is missing.
        var id = R.id.btnSave
        val btnSave = ViewBindings.findChildViewById<Button>(view, R.id.btnSave)
        if (btnSave != null) {
            id = R.id.etBmTitle
            val etBmTitle = ViewBindings.findChildViewById<EditText>(view, R.id.etBmTitle)
            if (etBmTitle != null) {
                id = R.id.pbLoading
                val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
                if (pbLoading != null) {
                    id = R.id.tvLeftChar
                    val tvLeftChar = ViewBindings.findChildViewById<TextView>(view, R.id.tvLeftChar)
                    if (tvLeftChar != null) {
                        id = R.id.tvStartTs
                        val tvStartTs = ViewBindings.findChildViewById<TextView>(view, R.id.tvStartTs)
                        if (tvStartTs != null) {
                            id = R.id.tvTitleTint
                            // tvTitleTint must exist in the layout but is not kept in the binding.
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitleTint) != null) {
                                // The layout root must be a FrameLayout or this cast throws.
                                val layout = view as FrameLayout
                                binding = AddBookmarkBinding(layout, btnSave, etBmTitle, pbLoading, tvLeftChar, tvStartTs)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Integer division drops the remainder, e.g. 65500 becomes 65.
        binding.tvStartTs.text = AppUtils2.formatDuration(startTs / 1000)
        binding.etBmTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val length = s.toString().length
                // The count can go negative: a 205-character title shows -5.
                binding.tvLeftChar.text = getString(R.string.left_char_tips, 200 - length)
                // Empty titles and titles over 200 characters both disable saving.
                binding.btnSave.isEnabled = length in 1..200
            }

        })
        // Save: ClickHandler kind 0 stores the bookmark (RefreshLoadingTask) and the list reloads
        // after it (SwitchFunction kind 3).
        binding.btnSave.setOnClickListener(ClickHandler(this, 0))
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner) { CallbackDispatcher(this, 4).invoke(it) }
    }
}
