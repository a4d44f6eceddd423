/*
 * Shows the owner header of a live task above a two-tab pager of like-value ranking lists. start
 * packs the live task, the caller's profile and the host flag into the intent, and onCreate reads
 * them back. onCreate then inflates the data-bound layout and creates LikeValueViewModel with
 * LiveRoomViewModelFactory in this activity's scope so the pages can share it. Last it sets up the
 * title bar and pager and fills the header's avatar, nickname and monthly rank. Each tab is a
 * LikeValueListFragment whose list type is its tab position.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.databinding.ActivityTopLikeValueBinding
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.BaseActivity2
import com.elrinix.app.podcast.widget.TitleBar

class TopLikeValueActivity : BaseActivity2() {

    private var liveTask: LiveTask? = null
    private var myProfile: UserProfile? = null
    private var isHost = false
    private var binding: ActivityTopLikeValueBinding? = null

    private fun initViewModel() {
        // Created here with the factory so the instance is already in this activity's store. A
        // fragment that later asks the activity's provider for LikeValueViewModel without a
        // factory receives this same object.
        val viewModel = ViewModelProviders.of(this, LiveRoomViewModelFactory(application, liveTask, myProfile))
                .get(LikeValueViewModel::class.java)

    }

    private fun setupViews() {
        binding?.titleBar?.apply {
            setDisplay(5)
            setLeftBtn(R.drawable.back_btn_bg)
            setTitle(R.string.top_fans)
            setListener(TitleBar.simpleListener(this@TopLikeValueActivity))
        }

        // The adapter keeps the live task and host flag and passes them on when each page is first
        // built.
        binding?.viewPager?.adapter = LikeValuePagerAdapter(supportFragmentManager, liveTask, isHost)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    private fun bindHeader() {
        liveTask?.let { task ->
            e.c.a.g_2.a(this)
                    .a(task.userProfile?.photo)
                    .b(g.a.a.a.b(this))
                    .a(binding?.avatar)
            binding?.nickname?.text = task.userProfile?.nickname ?: ""
            // A monthly rank of 0 or less shows "-" with the gray icon; a rank of 7 shows "7" with
            // the highlighted icon.
            binding?.rankMonth?.text = if (task.liveRoomRankMonth > 0) "${task.liveRoomRankMonth}" else "-"
            binding?.rankIcon?.setImageResource(if (task.liveRoomRankMonth > 0) R.mipmap.month_rank_hightlight else R.mipmap.month_rank_gray)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeSetContentView()
        // When start was called with a null live task, no extras were written, so liveTask and
        // myProfile are null and isHost is false.
        liveTask = intent.getParcelableExtra("live_task")
        myProfile = intent.getParcelableExtra("my_profile")
        isHost = intent.getBooleanExtra("is_host", false)
        e.i.a.i_2.c("live task = %s", liveTask)
        // The binding must exist before setupViews and bindHeader, which reach every view through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_like_value)
        initViewModel()
        setupViews()
        bindHeader()
    }

    class LikeValuePagerAdapter(
            fm: FragmentManager,
            private val liveTask: LiveTask?,
            private val isHost: Boolean
    ): FragmentPagerAdapter(fm) {

        /**
         * Read once from the application instance when the adapter is built. Index 0 titles the
         * current-live page and index 1 the this-month page.
         */
        private val titles = arrayOf(
                App.instance.getString(R.string.this_live_str),
                App.instance.getString(R.string.stats_this_month)
        )

        /**
         * Fixed at two, matching the titles array.
         */
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            // The position becomes the fragment's list type. A null live task throws here, when a
            // page is first built.
            return LikeValueListFragment.newInstance(position, liveTask ?: throw NullPointerException(), isHost)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    companion object Launcher {
        fun start(context: Context?, liveTask: LiveTask?, isHost: Boolean, myProfile: UserProfile?) {
            // A null context returns before any intent is built.
            val i = Intent(context ?: return, TopLikeValueActivity::class.java)
            // All three extras are written together, and only when a live task is given.
            if (liveTask != null) {
                i.apply {
                    putExtra("live_task", liveTask)
                    putExtra("my_profile", myProfile)
                    putExtra("is_host", isHost)
                }
            }
            context?.startActivity(i)
        }
    }
}
