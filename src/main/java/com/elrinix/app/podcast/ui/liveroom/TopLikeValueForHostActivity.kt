/*
 * Host-side top-fans screen. It uses the same title bar, header and activity-scoped
 * LikeValueViewModel as TopLikeValueActivity, but its pager shows an engagement score tab and a
 * pod points tab. start fills the intent. onCreate reads the extras, builds the view model with
 * LiveRoomViewModelFactory, then wires the title bar, pager and header in that order. The pager
 * position is passed on as each fragment's list type, so PodpointsFragment is built with type 1
 * and watches the loading flag stored under that type.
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

/**
 * activity for host only
 */
class TopLikeValueForHostActivity : BaseActivity2() {

    /**
     * Comes from the launching intent. When it is null, the header stays unbound and building any
     * page throws.
     */
    private var liveTask: LiveTask? = null
    private var myProfile: UserProfile? = null
    private var isHost = false
    private var binding: ActivityTopLikeValueBinding? = null

    private fun initViewModel() {
        // Created with the factory in this activity's store so the pod points and engagement
        // fragments can fetch the same instance from the activity without a factory.
        val viewModel = ViewModelProviders.of(this, LiveRoomViewModelFactory(application, liveTask, myProfile))
                .get(LikeValueViewModel::class.java)

    }

    private fun setupViews() {
        binding?.titleBar?.apply {
            setDisplay(5)
            setLeftBtn(R.drawable.back_btn_bg)
            setTitle(R.string.top_fans)
            setListener(TitleBar.simpleListener(this@TopLikeValueForHostActivity))
        }

        // The pager's fragments need the live task; without it, page creation fails when the first
        // page is requested.
        binding?.viewPager?.adapter = HostPagerAdapter(supportFragmentManager, liveTask, isHost)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    private fun bindHeader() {
        liveTask?.let { task ->
            e.c.a.g_2.a(this)
                    .a(task.userProfile?.photo)
                    .b(g.a.a.a.b(this))
                    .a(binding?.avatar)
            binding?.nickname?.text = task.userProfile?.nickname ?: ""
            // A monthly rank of 0 or less shows "-" with the gray icon; a rank of 12 shows "12"
            // with the highlighted icon.
            binding?.rankMonth?.text = if (task.liveRoomRankMonth > 0) "${task.liveRoomRankMonth}" else "-"
            binding?.rankIcon?.setImageResource(if (task.liveRoomRankMonth > 0) R.mipmap.month_rank_hightlight else R.mipmap.month_rank_gray)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeSetContentView()
        // If start was called with a null live task, these extras are absent, so liveTask and
        // myProfile are null and isHost is false.
        liveTask = intent.getParcelableExtra("live_task")
        myProfile = intent.getParcelableExtra("my_profile")
        isHost = intent.getBooleanExtra("is_host", false)
        e.i.a.i_2.c("live task = %s", liveTask)
        // The binding must be set before setupViews and bindHeader, which reach views only through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_like_value)
        initViewModel()
        setupViews()
        bindHeader()
    }

    class HostPagerAdapter(
            fm: FragmentManager,
            private val liveTask: LiveTask?,
            isHost: Boolean
    ): FragmentPagerAdapter(fm) {

        /**
         * The array order fixes the pages: index 0 is engagement score and index 1 is pod points.
         * getCount and getPageTitle both follow it.
         */
        private val titles = arrayOf(App.instance.getString(R.string.engagement_score), App.instance.getString(R.string.pod_points))

        override fun getCount(): Int = titles.size

        override fun getItem(position: Int): Fragment {
            val task = liveTask ?: throw NullPointerException()
            // The position doubles as the list type handed to the fragment. Position 0 builds
            // EngagementScoreFragment and position 1 builds PodpointsFragment; any other position
            // throws.
            return when (position) {
                0 -> EngagementScoreFragment.newInstance(position, task)
                1 -> PodpointsFragment.newInstance(position, task)
                else -> throw NullPointerException()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Positions outside the two titles throw an index error.
            return titles[position]
        }
    }

    companion object Launcher {
        fun start(context: Context?, liveTask: LiveTask?, isHost: Boolean, myProfile: UserProfile?) {
            // A null context ends the call before any intent exists.
            if (context == null) return
            val i = Intent(context, TopLikeValueForHostActivity::class.java)
            // The extras are written only with a non-null live task; otherwise the activity starts
            // without them.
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
