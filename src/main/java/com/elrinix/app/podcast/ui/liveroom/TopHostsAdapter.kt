package com.elrinix.app.podcast.ui.liveroom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.TopHost
import unnamed.AppUtils2
import unnamed.RankFormatter

/**
 * Rows of the monthly top hosts list: rank (medal for the first three), change over last month,
 * host photo and name, love count, and a badge when the host is scheduled or live.
 */
class TopHostsAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<TopHost, BaseViewHolder>(R.layout.top_host_item) {

    override fun convert(helper: BaseViewHolder, top1: TopHost?) {
        helper.apply {
            var resId = 0
            // Only the first three rows get a medal icon. A resId of 0 means no icon, so
            // the row falls through to the numeric label.
            when (adapterPosition) {
                0 -> {
                    resId = R.mipmap.icon_top1
                }
                1 -> {
                    resId = R.mipmap.icon_top2
                }
                2 -> {
                    resId = R.mipmap.icon_top3
                }
            }
            // Both branches set the visibility of both views because rows are recycled and
            // may still carry another rank's state.
            if (resId > 0) {
                getView<ImageView>(R.id.iv_order).visibility = View.VISIBLE
                getView<ImageView>(R.id.iv_order).setImageResource(resId)
                getView<TextView>(R.id.tv_order).visibility = View.INVISIBLE
            } else {
                getView<ImageView>(R.id.iv_order).visibility = View.INVISIBLE
                getView<TextView>(R.id.tv_order).visibility = View.VISIBLE
                // The displayed rank is 1-based, so adapterPosition 4 shows "5".
                val num = adapterPosition + 1
                getView<TextView>(R.id.tv_order)?.apply {
                    text = num.toString()
                }

            }
            // increasedOverLastMonth is text. A non-numeric value marks the host as new. A
            // positive value shows an up arrow with that text (for example "3"), a
            // negative one shows a down arrow (for example "-2"), and zero shows the
            // no-change icon with empty text.
            if (RankFormatter.isNumeric(top1?.increasedOverLastMonth)) {
                val num: Int = top1?.increasedOverLastMonth?.toInt() ?: 0
                if (num > 0) {
                    getView<ImageView>(R.id.iv_rank_state).visibility = View.VISIBLE
                    getView<ImageView>(R.id.iv_rank_state).setImageResource(R.mipmap.icon_arrow_up)
                    getView<TextView>(R.id.tv_rank_num).text = top1?.increasedOverLastMonth
                } else if (num < 0) {
                    getView<ImageView>(R.id.iv_rank_state).visibility = View.VISIBLE
                    getView<ImageView>(R.id.iv_rank_state)
                        .setImageResource(R.mipmap.icon_arrow_down)
                    getView<TextView>(R.id.tv_rank_num).text = top1?.increasedOverLastMonth
                } else {
                    getView<ImageView>(R.id.iv_rank_state).visibility = View.VISIBLE
                    getView<ImageView>(R.id.iv_rank_state)
                        .setImageResource(R.mipmap.icon_no_change)
                    getView<TextView>(R.id.tv_rank_num).text = fragment.getString(R.string.empty)
                }
                // an unchanged rank keeps its current text color
                if (num != 0) {
                    getView<TextView>(R.id.tv_rank_num).setTextColor(
                        fragment.resources.getColor(
                            R.color.list_item_little
                        )
                    )
                }
            } else {
                // The other branches set iv_rank_state to VISIBLE again, so a recycled row
                // that was showing "new" gets its arrow back.
                getView<ImageView>(R.id.iv_rank_state).visibility = View.GONE
                getView<TextView>(R.id.tv_rank_num).text = fragment.getString(R.string.top_host_new)
                getView<TextView>(R.id.tv_rank_num).setTextColor(
                    fragment.resources.getColor(
                        R.color.pb_red
                    )
                )
            }
            getView<TextView>(R.id.tv_nickname)?.text = top1?.profile?.nickname
            Glide.with(fragment.requireContext())
                .load(top1?.profile?.photo)
                .dontAnimate()
                .transform(CircleCrop())
                .into(
                    getView<ImageView>(R.id.iv_user_logo)
                )
            getView<TextView>(R.id.tv_likevalue)?.text = "" + top1?.loveCount

            // The badge is shown only for "schedule" (formatted start time) and "live".
            // Any other status hides it.
            if (top1?.liveTask != null) {
                getView<TextView>(R.id.tv_live_or_schedule).visibility = View.VISIBLE
                if (top1?.liveTask?.status == "schedule") {
                    getView<TextView>(R.id.tv_live_or_schedule)
                        .setBackgroundResource(R.drawable.live_audio_schedule_bg)
                    // A missing start time is formatted as 0L.
                    getView<TextView>(R.id.tv_live_or_schedule).text = AppUtils2.formatRelativeDate(
                        top1?.liveTask?.startTime ?: 0L
                    )
                } else if (top1?.liveTask?.status == "live") {
                    getView<TextView>(R.id.tv_live_or_schedule)
                        .setBackgroundResource(R.drawable.live_audio_live_bg)
                    getView<TextView>(R.id.tv_live_or_schedule).text = "Live"
                } else {
                    getView<TextView>(R.id.tv_live_or_schedule).visibility = View.GONE
                }
            } else {
                getView<TextView>(R.id.tv_live_or_schedule).visibility = View.GONE
            }
        }
    }
}
