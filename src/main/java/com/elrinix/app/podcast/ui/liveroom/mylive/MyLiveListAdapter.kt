/*
 * Binds each MyLiveTask to a list row, switching the row's look on the task's status. convert sets
 * the title and rounded logo, then one of four branches decides which date, count, menu, animation
 * and label views are shown and what they hold. For scheduled tasks it compares selectedPosition
 * with the row's adapter position to decide whether the guide overlay appears, recording that in
 * guideShown and in stored preferences. Every row registers its menu icon and guide container as
 * child-click targets for the adapter's child-click listener.
 */
package com.elrinix.app.podcast.ui.liveroom.mylive

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.MyLiveTask
import com.wang.avi.AVLoadingIndicatorView

import unnamed.AppUtils2
import unnamed.ImageLoader2
import unnamed.Logger3
import unnamed.TokenStorage

class MyLiveListAdapter (layoutResId: Int) :
        BaseQuickAdapter<MyLiveTask, BaseViewHolder>(layoutResId) {

    /**
     * Adapter position of the row whose guide is shown; only schedule rows read it. The activity
     * sets it to -1, meaning none, before attaching the adapter.
     */
    var selectedPosition = 0

    /**
     * Set true when a schedule row's guide is bound; the activity's clearSelection sets it back to
     * false.
     */
    @JvmField
    var guideShown = false

    override fun convert(helper: BaseViewHolder?, item: MyLiveTask?) {
        // helper is forced non-null; item may be null, in which case the title and logo get null
        // and no status branch below matches.
        helper!!.getView<TextView>(R.id.tv_my_live_title).text = item?.title

        val liveRoomSimpleCover = helper.getView<ImageView>(R.id.iv_my_live_room_logo)
        ImageLoader2.loadRoundedImage(mContext, item?.logo, liveRoomSimpleCover,
                R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default, 16)

        // A status outside the four listed matches no branch, so the row keeps whatever visibility
        // and text the recycled holder last received.
        when {
            item?.status == "schedule" -> {
                val logger = Logger3.logger
                logger.tag(BaseQuickAdapter.TAG)
                logger.d("helper.adapterPosition = %d, helper.layoutPosition = %d",
                        helper.adapterPosition, helper.layoutPosition)
                // Shows the guide only on the selected row and writes false under
                // go_live_to_start_live each time it is bound there; a row at any other position
                // has it hidden, which is how clearSelection's redraw removes it.
                if (selectedPosition == helper.adapterPosition) {
                    TokenStorage.putBoolean(mContext, "go_live_to_start_live", false)
                    helper.getView<View>(R.id.cl_guide_container).visibility = View.VISIBLE
                    guideShown = true
                } else {
                    helper.getView<View>(R.id.cl_guide_container).visibility = View.GONE
                }
                helper.getView<ImageView>(R.id.iv_pub_date).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_pub_date).setImageResource(R.mipmap.clock_icon)
                helper.getView<TextView>(R.id.tv_pub_date).visibility = View.VISIBLE
                helper.getView<LinearLayout>(R.id.ll_item).setBackgroundResource(R.drawable.live_audio_schedule_bg)
                // startTime is widened to Long and shown as a relative date; finished and expired
                // rows use formatDateYear instead.
                helper.getView<TextView>(R.id.tv_pub_date).text = AppUtils2.formatRelativeDate(item.startTime.toLong())
                helper.getView<AVLoadingIndicatorView>(R.id.av_live).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_live_or_schedule).text = mContext.getString(R.string.schedule)
                helper.getView<ImageView>(R.id.iv_my_live_menu).visibility = View.VISIBLE
                // Audience and love counts are hidden in this branch, while the other three
                // branches show them.
                helper.getView<View>(R.id.iv_audience_label_icon).visibility = View.GONE
                helper.getView<View>(R.id.tv_live_room_total_users).visibility = View.GONE
                helper.getView<View>(R.id.iv_love_icon).visibility = View.GONE
                helper.getView<View>(R.id.tv_live_room_total_love).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_public_unlisted).visibility = View.VISIBLE
                // A private value of exactly "no" shows "P"; any other value, null included, shows
                // "U". The live branch applies the same rule, while finished and expired rows hide
                // this label.
                if (item.private == "no")
                    helper.getView<TextView>(R.id.tv_public_unlisted).text = "P"
                else
                    helper.getView<TextView>(R.id.tv_public_unlisted).text = "U"
            }
            // Live rows hide the guide and date, show the animation and counts, and make the menu
            // icon INVISIBLE rather than GONE, so it keeps its place in the layout while it cannot
            // be tapped.
            item?.status == "live" -> {
                helper.getView<View>(R.id.cl_guide_container).visibility = View.GONE
                helper.getView<View>(R.id.iv_audience_label_icon).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_live_room_total_users).visibility = View.VISIBLE
                helper.getView<View>(R.id.iv_love_icon).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_live_room_total_love).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_pub_date).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_pub_date).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_live_or_schedule).text = "Live"
                helper.getView<LinearLayout>(R.id.ll_item).setBackgroundResource(R.drawable.live_audio_live_bg)
                // formatCountKM turns the raw user and love counts into the displayed text;
                // finished and expired rows use the same call.
                helper.getView<TextView>(R.id.tv_live_room_total_users).text = AppUtils2.formatCountKM(item.userCount)
                helper.getView<TextView>(R.id.tv_live_room_total_love).text = AppUtils2.formatCountKM(item.loveCount)
                helper.getView<AVLoadingIndicatorView>(R.id.av_live).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_public_unlisted).visibility = View.VISIBLE
                if (item.private == "no")
                    helper.getView<TextView>(R.id.tv_public_unlisted).text = "P"
                else
                    helper.getView<TextView>(R.id.tv_public_unlisted).text = "U"
                helper.getView<ImageView>(R.id.iv_my_live_menu).visibility =View.INVISIBLE
            }
            // Finished and expired rows are bound the same way, differing only in the status text.
            item?.status == "finished" -> {
                helper.getView<View>(R.id.cl_guide_container).visibility = View.GONE
                helper.getView<View>(R.id.iv_audience_label_icon).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_live_room_total_users).visibility = View.VISIBLE
                helper.getView<View>(R.id.iv_love_icon).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_live_room_total_love).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_live_or_schedule).text = "Finished"
                helper.getView<ImageView>(R.id.iv_my_live_menu).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_pub_date).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_pub_date).setImageResource(R.mipmap.publish_date_icon)
                helper.getView<TextView>(R.id.tv_pub_date).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_pub_date).text = AppUtils2.formatDateYear(item.startTime.toLong())
                helper.getView<AVLoadingIndicatorView>(R.id.av_live).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_public_unlisted).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_item).setBackgroundResource(R.drawable.live_audio_finished_bg)
                helper.getView<TextView>(R.id.tv_live_room_total_users).text = AppUtils2.formatCountKM(item.userCount)
                helper.getView<TextView>(R.id.tv_live_room_total_love).text = AppUtils2.formatCountKM(item.loveCount)
            }
            item?.status == "expired" -> {
                helper.getView<View>(R.id.cl_guide_container).visibility = View.GONE
                helper.getView<View>(R.id.iv_audience_label_icon).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_live_room_total_users).visibility = View.VISIBLE
                helper.getView<View>(R.id.iv_love_icon).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_live_room_total_love).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_live_or_schedule).text = "Expired"
                helper.getView<ImageView>(R.id.iv_my_live_menu).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_pub_date).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_pub_date).setImageResource(R.mipmap.publish_date_icon)
                helper.getView<TextView>(R.id.tv_pub_date).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_pub_date).text = AppUtils2.formatDateYear(item.startTime.toLong())
                helper.getView<AVLoadingIndicatorView>(R.id.av_live).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_public_unlisted).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_item).setBackgroundResource(R.drawable.live_audio_finished_bg)
                helper.getView<TextView>(R.id.tv_live_room_total_users).text = AppUtils2.formatCountKM(item.userCount)
                helper.getView<TextView>(R.id.tv_live_room_total_love).text = AppUtils2.formatCountKM(item.loveCount)
            }
        }

        // Registered for every row whatever its status, so taps on the menu icon or guide
        // container reach the adapter's child-click listener; the INVISIBLE menu icon on live rows
        // receives none.
        helper.addOnClickListener(R.id.iv_my_live_menu)
        helper.addOnClickListener(R.id.cl_guide_container)

    }
}
