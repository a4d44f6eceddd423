/*
 * Shows a live room's like-value lists as two tabbed pages, each a LikeValueListFragment.
 * Launcher.start packs the live task, viewer profile and host flag into the intent, and onCreate
 * reads them back. It then inflates the layout and wires the title bar, pager and tabs. The inner
 * adapter hands every page its position, the task, the host flag and the activity's profile.
 */
package com.elrinix.app.podcast.ui.liveroom.toplikevalue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import c.h.a.i_2
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.k.TopLikeValueBinding
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.BaseActivity2
import com.elrinix.app.podcast.widget.TitleBar

class TopLikeValueActivity : BaseActivity2() {
    private var liveTask: LiveTask? = null
    private var myProfile: UserProfile? = null
    private var isHost = false
    private var binding: TopLikeValueBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveTask = intent.getParcelableExtra("live_task")
        myProfile = intent.getParcelableExtra("my_profile")
        isHost = intent.getBooleanExtra("is_host", false)
        i_2.e("live task = %s", liveTask)
        // Must run before setupViews: until this assignment binding is null, and every safe call
        // in setupViews would skip its step.
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_top_like_value
        )
        initViewModel()
        setupViews()
    }

    // Creates the activity-scoped view model; the instance itself is not kept.
    private fun initViewModel() {
        val viewModelProvider = ViewModelProvider(this)
        viewModelProvider[TopLikeValueViewModel::class.java]
    }

    private fun setupViews() {
        binding?.titleBar?.setDisplay(0x05)
        binding?.titleBar?.setLeftBtn(R.drawable.back_btn_bg)
        binding?.titleBar?.setTitle(R.string.top_fans)
        binding?.titleBar?.setListener(TitleBar.simpleListener(this))
        // The adapter gets the task and host flag as arguments, while being an inner class lets it
        // read myProfile from the activity.
        binding?.viewPager?.adapter = LikeValuePagerAdapter(supportFragmentManager, liveTask, isHost)
        // Runs after the adapter is set, so the tabs take their count and labels from getCount and
        // getPageTitle.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    inner class LikeValuePagerAdapter(fm: FragmentManager, private var liveTask: LiveTask?, private var isHost: Boolean) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Array order fixes page order: position 0 is this_live_str and position 1 is
         * stats_this_month, so getCount is 2.
         */
        private val titles = arrayOf(App.instance.getString(R.string.this_live_str), App.instance.getString(R.string.stats_this_month))
        override fun getCount(): Int {
            return titles.size
        }

        /**
         * The fragment receives the raw position (0 or 1) and decides from it which list to show.
         */
        override fun getItem(position: Int): Fragment {
            // Either extra may be absent (the launcher writes them only for a non-null liveTask);
            // the page takes both as nullable.
            return LikeValueListFragment.newInstance(position, liveTask, isHost, myProfile)
        }

        /**
         * Indexes titles directly; the pager asks only for positions below getCount, so 0 and 1.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    companion object Launcher {
        fun start(context: Context?, liveTask: LiveTask?, isHost: Boolean, myProfile: UserProfile?) {
            val intent = Intent(context, TopLikeValueActivity::class.java)
            // Without a live task no extras are written. isHost then reads as false and the
            // pages get no task.
            if (liveTask != null) {
                intent.putExtra("live_task", liveTask)
                intent.putExtra("my_profile", myProfile)
                intent.putExtra("is_host", isHost)
            }
            // With a null context no activity is started.
            context?.startActivity(intent)
        }
    }
}
