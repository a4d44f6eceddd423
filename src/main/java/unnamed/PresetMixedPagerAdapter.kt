package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the preset mixes sheet: one ZenChannelListFragment per mix tag (its "preset_tag"
 * argument picks the tag's group in WhiteNoiseViewModel.sessionMap).
 */
class PresetMixedPagerAdapter(host: Fragment, private val tags: List<String>) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = tags.size

    override fun createFragment(position: Int): Fragment {
        val fragment = ZenChannelListFragment()
        fragment.arguments = Bundle().apply { putString("preset_tag", tags[position]) }
        return fragment
    }
}
