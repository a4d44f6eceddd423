/*
 * Shows a live room's host-side stats as two tabbed pages: an engagement-score page and a
 * top-gifts page. onCreate calls invokeStartOrder before anything else. It then reads the extras
 * written by Launcher.start, inflates the layout and wires the title bar, pager and tabs. Both
 * pages take the live task from the adapter and the profile from the activity. The host flag is
 * read and passed in, but neither page receives it.
 */
package com.elrinix.app.podcast.ui.liveroom.toplikevalue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import c.h.a.i_2
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.k.TopLikeValueForHostBinding
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.BaseActivity2
import com.elrinix.app.podcast.widget.TitleBar

class TopLikeValueForHostActivity : BaseActivity2() {
    private var liveTask: LiveTask? = null
    private var myProfile: UserProfile? = null
    private var isHost = false
    private var binding: TopLikeValueForHostBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invokeStartOrder()
        liveTask = intent.getParcelableExtra("live_task")
        myProfile = intent.getParcelableExtra("my_profile")
        isHost = intent.getBooleanExtra("is_host", false)
        i_2.e("live task = %s", liveTask)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_top_like_value_for_host
        )
        // Called after setContentView because binding is null before that, and the safe calls
        // would then do nothing.
        setupViews()
    }

    private fun setupViews() {
        binding?.titleBar?.setDisplay(0x05)
        binding?.titleBar?.setLeftBtn(R.drawable.back_btn_bg)
        binding?.titleBar?.setTitle(R.string.top_fans)
        binding?.titleBar?.setListener(TitleBar.simpleListener(this))
        binding?.viewPager?.adapter = HostPagerAdapter(supportFragmentManager, liveTask, isHost)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    /**
     * isHost is a plain constructor parameter, not a property, so the adapter does not keep it;
     * liveTask is kept and myProfile comes from the outer activity.
     */
    inner class HostPagerAdapter(fm: FragmentManager, private var liveTask: LiveTask?, isHost: Boolean) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Uses the activity's getString; position 0 is engagement_score and position 1 is
         * top_gifts, which makes getCount 2.
         */
        private val titles = arrayOf(getString(R.string.engagement_score),getString(R.string.top_gifts))
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            // Positions 0 and 1 map to the two fragments; any other position gives null, and the
            // !! below turns that into a NullPointerException.
            return when(position){
                0 -> EngagementScoreFragment.newInstance(position, liveTask, myProfile)
                1 ->PodpointsFragment.newInstance(position, liveTask, myProfile)
                else ->null
            }!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    companion object Launcher {
        fun start(context: Context?, liveTask: LiveTask?, isHost: Boolean, myProfile: UserProfile?) {
            val intent = Intent(context, TopLikeValueForHostActivity::class.java)
            // Extras are written only for a non-null liveTask. Without them the pages get no task
            // and no profile.
            if (liveTask != null) {
                intent.putExtra("live_task", liveTask)
                intent.putExtra("my_profile", myProfile)
                intent.putExtra("is_host", isHost)
            }
            // A null context leaves the activity unstarted.
            context?.startActivity(intent)
        }
    }
}
