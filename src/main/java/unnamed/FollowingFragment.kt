/*
 * Shows a one-page ViewPager2 under a TabLayout and pads the root above the soft keyboard.
 * onCreateView checks each required child view by hand and wraps the views in ViewBindingHolder.
 * onViewCreated then reads binding with !!, so it relies on onCreateView having set it;
 * onDestroyView clears it. An activity-scoped FollowingViewModel drives the loading dialog and the
 * menu list.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import unnamed.TabLayoutMediator
import com.elrinix.app.podcast.R

class FollowingFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this instance is shared with its other fragments.
     */
    private val viewModel: FollowingViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField var binding: ViewBindingHolder? = null
    var pagerAdapter: FollowingPagerAdapter? = null
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val view = layoutInflater.inflate(R.layout.fragment_following, container, false)
        // id is updated to each view's id before that view is checked, so the exception names the
        // first one missing. For example, if pbLoading is absent, id is pbLoading when the throw
        // is reached.
        var id = R.id.lineDivider
        val lineDivider = ViewBindings.findChildViewById<View>(view, R.id.lineDivider)
        if (lineDivider != null) {
            val root = view as RelativeLayout
            id = R.id.pbLoading
            // The progress bar is only checked for presence and is not stored.
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading) != null) {
                id = R.id.topTabs
                val topTabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.topTabs)
                if (topTabs != null) {
                    id = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                    if (viewPager != null) {
                        binding = ViewBindingHolder(root, lineDivider, topTabs, viewPager, 15)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("following fragment onDestroyView")
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { showCom ->
            if (showCom) {
                loadingDlg.show()
            } else {
                hideLoadingDlg()
            }
        })

        (binding?.config as ViewPager2?)?.setUserInputEnabled(false)
        binding?.let {
            val pager = it.config as ViewPager2
            val adapter = FollowingPagerAdapter(this)
            // The pager has one page, and touch paging was turned off just above, so position 0's
            // label is the one shown.
            adapter.itemCount = 1
            pagerAdapter = adapter
            pager.setAdapter(adapter)
        }
        TabLayoutMediator(
                binding!!.tertiaryView as TabLayout,
                binding!!.config as ViewPager2
        ) { tab, position ->
            if (position == 0) {
                tab.setText(R.string.following_categories)
            } else {
                tab.setText(R.string.categories)
            }
        }.attach()
        viewModel.menuList.observe(viewLifecycleOwner) { CallbackDispatcher(this, 14).invoke(it) }
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.tertiaryView as TabLayout, ListenerDispatcher(this, 7))

        // When the IME is visible, the root's bottom padding is set to the keyboard height;
        // otherwise it returns to 0.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.rootView as RelativeLayout, OnApplyWindowInsetsListener { v, insets ->
            Logger.d("homefragment input ime")
            Logger.d("keypad height=%s visible=%b",
                    AppUtils.getKeyboardHeight(v), insets.isVisible(WindowInsetsCompat.Type.ime()))
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                val keypadHeight = AppUtils.getKeyboardHeight(v)
                Logger.d("keypad height=%d", keypadHeight)
                v.setPadding(0, 0, 0, keypadHeight)
            } else {
                v.setPadding(0, 0, 0, 0)
            }
            // Returns the insets unconsumed, so child views still receive them.
            insets
        })
    }


}
