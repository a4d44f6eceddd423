/*
 * Binds one row of a love-value ranking from a RewardBean: the nickname, the avatar loaded through
 * ImageLoader2 with the fragment's activity, the love value and the rank. The first three
 * positions show a medal image and later positions show a number. Taps on the avatar are reported
 * as child clicks.
 */
package com.elrinix.app.podcast.ui.liveroom.toplikevalue

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.RewardBean
import unnamed.ImageLoader2
import unnamed.PodPointsListFragment

class PodPointsAdapter(val fragment: PodPointsListFragment) : BaseQuickAdapter<RewardBean, BaseViewHolder>(R.layout.pod_points_item) {
    override fun convert(helper: BaseViewHolder, item: RewardBean?) {
        helper.getView<TextView>(R.id.tv_nickname)?.text = item?.userProfile?.nickname ?: ""
        ImageLoader2.loadImageWithDefaults(
                fragment.activity, item?.userProfile?.photo, helper.getView<ImageView>(R.id.iv_user_logo), 24)
        // For positions 0 to 2 this text is hidden below; from position 3 on it is overwritten
        // with position + 1.
        helper.getView<TextView>(R.id.tv_order)?.text = helper.bindingAdapterPosition.toString()
        helper.getView<TextView>(R.id.tv_likevalue)?.text = item?.valueOfLove.toString()

        // the first three ranks show a medal icon instead of the number
        if (helper.bindingAdapterPosition < 3) {
            helper.getView<ImageView>(R.id.iv_order)?.visibility = View.VISIBLE
            val recourseId = when (helper.adapterPosition) {
                0 -> R.mipmap.icon_top1
                1 -> R.mipmap.icon_top2
                2 -> R.mipmap.icon_top3
                else -> 0
            }
            helper.getView<ImageView>(R.id.iv_order)?.setImageResource(recourseId)
            helper.getView<TextView>(R.id.tv_order)?.visibility = View.GONE
        } else {
            // Both branches set the visibility of the medal image and the number text, so a
            // recycled holder does not keep a medal. For example, position 4 shows the number 5.
            helper.getView<ImageView>(R.id.iv_order)?.visibility = View.GONE
            helper.getView<TextView>(R.id.tv_order)?.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_order)?.text = (helper.bindingAdapterPosition + 1).toString()
        }

        helper.addOnClickListener(R.id.iv_user_logo)
    }
}
