/*
 * Shows a dialog fragment with a title bar and a two-tab ViewPager2. onCreate reads the live task
 * and profile from the arguments and builds the tab titles. onCreateView inflates the layout and
 * binds its three child views by hand. onViewCreated then sets the adapter and links the tabs to
 * the pager. When shown as a bottom sheet, the view takes three quarters of the screen height.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.widget.TitleBar

class TopLikeValueFragment : BaseDialogFragment() {

    private lateinit var binding: ActivityTopLikeValueBinding
    private var liveTask: LiveTask? = null
    private var userProfile: UserProfile? = null
    lateinit var tabTitles: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and a missing key leaves the
        // field null.
        liveTask = requireArguments().getParcelable("live_task")
        userProfile = requireArguments().getParcelable("my_profile")

        // The tab mediator reads this array by page position, so the pager must have at most two
        // pages.
        tabTitles = arrayOf(
            getString(R.string.this_live_str),
            getString(R.string.stats_this_month),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.activity_top_like_value, container, false)
        // Id of the child currently being looked up, reported if it is missing
        var missingId = R.id.tab_layout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_layout)
        if (tabLayout != null) {
            missingId = R.id.title_bar
            val titleBar = ViewBindings.findChildViewById<TitleBar>(rootView, R.id.title_bar)
            if (titleBar != null) {
                missingId = R.id.vp_main
                val vpMain = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.vp_main)
                if (vpMain != null) {
                    // The cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    val root = rootView as ConstraintLayout
                    binding = ActivityTopLikeValueBinding(root, tabLayout, titleBar, vpMain)
                    return root
                }
            }
        }
        // This is reached when any lookup fails. For example, if only title_bar is absent,
        // missingId was set to it just before its lookup, so the message names title_bar.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(R.string.top_fans)
        binding.vpMain.adapter = TabPagerAdapter2(this)

        val mediator = TabLayoutMediator(
            binding.tabLayout, binding.vpMain
        ) { tab, position -> tab.text = tabTitles[position] }
        mediator.attach()
        // The cast throws if the dialog is not a BottomSheetDialog. If it has no
        // design_bottom_sheet view, the height is left unchanged.
        dialog?.setOnShowListener { di ->
            (di as BottomSheetDialog).findViewById<View>(com.elrinix.app.podcast.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            // Integer math applies here, so a 2400 px screen gives 2400 * 3 / 4 = 1800 px for this
            // fragment's root view.
            view.layoutParams?.height = AppUtils2.getScreenHeight(requireContext()) * 3 / 4
        }
    }

}
