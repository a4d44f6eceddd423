/*
 * A bottom-sheet dialog shows preset mixes as pages with tabs. onCreateView checks the inflated
 * layout for four required children and keeps them in mBinding. Each time the shared view model's
 * sessionMap emits, onViewCreated rebuilds the pager adapter and tab mediator, using mixTagNames
 * as the page titles.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment

class PresetMixedDialogFragment : CustomBottomSheetDialogFragment() {

    private lateinit var mBinding: ScreenBinding
    private val viewModel: WhiteNoiseViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState, R.style.RelaxationBottomSheetDialogFragment).apply {
            setOnShowListener {
                // Expanding on show keeps the sheet from opening collapsed; the parent of the
                // fragment view is the sheet container.
                BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.preset_mixed_dialog_fragment, container, false)
        val root = view as ConstraintLayout
        // Holds the id of the required child view checked last, reported if it is missing
        var missingId = R.id.dragBar
        val dragBar = ViewBindings.findChildViewById<View>(view, R.id.dragBar)
        if (dragBar != null) {
            missingId = R.id.presetMixedList
            val presetMixedList = ViewBindings.findChildViewById<ViewPager2>(view, R.id.presetMixedList)
            if (presetMixedList != null) {
                missingId = R.id.tabLayout
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                if (tabLayout != null) {
                    missingId = R.id.tvTitle
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                        // tvTitle is only checked for presence and is not stored.
                        mBinding = ScreenBinding(root, root, dragBar, presetMixedList, tabLayout, 20, false)
                        return root
                    }
                }
            }
        }
        // Reached when a required child is absent; missingId names the first one not found, e.g.
        // tabLayout when dragBar and presetMixedList exist.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The height below is 1.5 times the screen width in integer math; a 1080 px width gives
        // 1620 px.
        val columnWidthPx = AppUtils2.getScreenWidth(requireContext())

        (mBinding.firstView as View).layoutParams.height = columnWidthPx * 3 / 2

        viewModel.sessionMap.observe(viewLifecycleOwner, Observer {
            // The emitted value is unused. Each emission reads the tags from mixTagNames, and a
            // null value gives an empty list.
            val tags: List<String> = viewModel.mixTagNames.value ?: emptyList()
            val pager = mBinding.fourthView as ViewPager2
            pagerAdapter = PresetMixedPagerAdapter(this, tags)
            pager.adapter = pagerAdapter
            // The old mediator is detached before a new one attaches, so the tabs are never linked
            // to the pager twice.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(mBinding.secondView as TabLayout, pager) { tab, position -> tab.text = tags[position] }.also { it.attach() }
        })
    }

    /**
     * This is assigned on each sessionMap emission; reading it before the first emission throws.
     */
    private lateinit var pagerAdapter: PresetMixedPagerAdapter
    private var tabMediator: TabLayoutMediator? = null
}
