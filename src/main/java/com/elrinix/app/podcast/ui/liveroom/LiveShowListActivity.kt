/*
 * Shows two swipeable tabs, live shows and top hosts, in a ViewPager tied to a TabLayout. onCreate
 * sets the layout, binds views, sets up the title bar and pager, then obtains a
 * LiveShowsViewModel2 scoped to this activity. The pager adapter resumes only the visible page.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.elrinix.app.podcast.R
import unnamed.BaseActivity
import unnamed.LiveShowsViewModel2
import com.elrinix.app.podcast.widget.TitleBar

class LiveShowListActivity : BaseActivity() {
    @BindView(R.id.tab_type)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.vp_live_list)
    lateinit var viewPager: ViewPager


    private fun initViewModel() {
        val viewModel = ViewModelProvider(this).get(LiveShowsViewModel2::class.java)
    }

    private fun initViews() {
        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.live)
        titleBar.setListener(TitleBar.simpleListener(this))

        viewPager.adapter = ShowsPagerAdapter(supportFragmentManager)
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_live_show_list)
        // Binding must come before initViews, which reads the lateinit views and would otherwise
        // throw UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        initViews()
        initViewModel()
    }

    inner class ShowsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The page count comes from this array, and its order must match the indexes handled in
         * getItem.
         */
        private val titles = arrayOf(getString(R.string.live_shows) ,getString(R.string.top_hosts))

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(i: Int): Fragment {
            var fragment: Fragment? = null
            when (i) {
                0 -> fragment = LiveShowListFragment.newInstance("all", getString(R.string.live_shows))
                1 -> fragment = TopHostsFragment.newInstance()
            }
            // The non-null assertion throws for any index besides 0 or 1, which getCount keeps
            // from being asked.
            return fragment!!
        }

        override fun getPageTitle(i: Int): CharSequence? {
            return titles[i]
        }
    }
}
