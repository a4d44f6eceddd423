/*
 * Fills one recommended-episode row with the episode logo, title and podcast author, and registers
 * its play-next icon so taps on it go to the adapter's child click listener.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.EpiPdc

import unnamed.ImageLoader2

class HotEpisodesGroupAdapter(val context: Context) :
    BaseQuickAdapter<EpiPdc, BaseViewHolder>(R.layout.hot_episodes_group_item_layout){

    override fun convert(holder: BaseViewHolder, item: EpiPdc?) {
        ImageLoader2.loadImageSimple(context, item?.episode?.logo,
            holder.getView<ImageView>(R.id.iv_epi_logo))

        holder.setText(R.id.tv_epi_title, item?.episode?.title)
        // Rows made by HotEpisodesGroup.bind carry no podcast, so this text is null there.
        holder.setText(R.id.tv_play_count, item?.podcast?.author)

        // add play next listener
        holder.addOnClickListener(R.id.iv_play_next)
    }
}
