/*
 * Bottom sheet dialog that shows the episode bookmark layout. onCreateView inflates the layout and
 * keeps a binding to its container frame. On first creation only, onViewCreated then posts a task
 * to that container. It also starts two state collectors in the fragment's lifecycleScope.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment
import kotlinx.coroutines.launch

class EpisodeBookmarkDialogFragment : CustomBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    val viewModel: BookmarkViewModel by activityViewModels()

    /**
     * Stays null until onCreateView finds the container.
     */
    var binding: EpisodeBookmarkBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialog(savedInstanceState, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned view to its parent itself.
        val view = layoutInflater.inflate(R.layout.episode_bookmark_layout, container, false)
        val i = R.id.container
        val container = ViewBindings.findChildViewById<FrameLayout>(view, i)
        if (container != null) {
            this.binding = EpisodeBookmarkBinding(26, view as FrameLayout, container)
            return view
        }
        // A missing container is reported through ErrorReporter, and no view is returned.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when restoring from saved state, so the posted task runs only on a fresh
        // creation.
        if (savedInstanceState == null) {
            val bookmarkBinding = this.binding
            if (bookmarkBinding != null) {
                (bookmarkBinding.container)?.post(TaskRunnable(this, 25))
            }
        }
        lifecycleScope.launch { EpisodeBookmarkStateCollector(0, this@EpisodeBookmarkDialogFragment).collect() }
        lifecycleScope.launch { EpisodeBookmarkStateCollector(1, this@EpisodeBookmarkDialogFragment).collect() }
    }
}
