package com.elrinix.app.podcast.ui.liveroom

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elrinix.app.podcast.model.json.BgMusicResult

/**
 * Pages of the live room's background music picker: one list per music tag of the room's result,
 * titled with the tag's name.
 */
class BgMusicPagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var result: BgMusicResult? = null

    fun bindResult(result: BgMusicResult?) {
        this.result = result
    }

    override fun getCount(): Int = result?.tags?.size ?: 0

    override fun getItem(position: Int): Fragment {
        val tag = result!!.tags[position]
        return LiveSelectBgMusicFragment.newInstance(tag.id ?: "", tag.musicIds ?: "")
    }

    override fun getPageTitle(position: Int): CharSequence? = result?.tags?.get(position)?.name
}
