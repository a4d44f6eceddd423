package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elrinix.app.podcast.model.LiveCategory
import com.elrinix.app.podcast.ui.liveroom.LiveShowListFragment

/** Pages of the live tab: one live show list per category, in the order of the categories. */
class LiveChannelPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: List<LiveCategory>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment =
        LiveShowListFragment.newInstance(categories[position].id, categories[position].name)
}
