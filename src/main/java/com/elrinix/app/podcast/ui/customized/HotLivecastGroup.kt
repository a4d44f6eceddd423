/*
 * Shows a titled, horizontally paged strip of live and scheduled audio sessions built from a
 * LiveRecommend. The init block inflates the layout, looks up each required child view
 * (missingView aborts construction if one is absent), keeps them in a ViewBindingHolder, and works
 * out a square logo size from the screen width. It then builds the item adapter and attaches it to
 * the RecyclerView with a padding decoration and a snap helper. After construction, bind either
 * hides the whole group or sets the title and hands the adapter up to ten items.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveRecommend
import com.elrinix.app.podcast.model.LiveTask
import unnamed.AppUtils2
import unnamed.ErrorReporter
import unnamed.FollowingViewModel
import unnamed.ImageLoader2
import unnamed.LiveEpisodePaddingDecoration
import unnamed.ListenerDispatcher
import unnamed.ViewBindingHolder

class HotLivecastGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    RelativeLayout(context, attrs, 0) {
    private val binding: ViewBindingHolder
    private val logoSize: Int
    @JvmField val adapter: BaseQuickAdapter<LiveTask, BaseViewHolder>
    fun setVm(vm: FollowingViewModel?) {}
    fun bind(model: LiveRecommend?) {
        // The count is 0 when the model is null or its lives list is null, so all of these cases
        // collapse the group to GONE.
        val count: Int = model?.lives?.size ?: 0
        if (count == 0) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        if (model != null) {
            val name = model.name
            // The title is only overwritten for a non-empty name, so otherwise the TextView keeps
            // the text it already had, including a title from an earlier bind.
            if (name != null && name.length > UNSET) {
                (binding.config as TextView).setText(model.name)
            }
        }
        // At most 10 live items are shown
        adapter.setNewData(if ((model?.lives?.size ?: 0) > 10) model?.lives?.subList(UNSET, 10) else model?.lives)
    }

    companion object {
        /**
         * UNSET serves both as the minimum name length and as the start index of the ten-item
         * subList.
         */
        const val UNSET = 0
    }

    init {
        // The layout is inflated with attachToRoot false and added by hand, so view is the
        // layout's own root, which the holder later casts to RelativeLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.hots_group_view, this, false)
        addView(view)
        // The result is discarded here and for ll_title below; these lookups only enforce that the
        // views exist.
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_live_more)
                ?: missingView(view, R.id.iv_live_more)

        val titleIndicator = ViewBindings.findChildViewById<View>(view, R.id.iv_top_title_indicator)
                ?: missingView(view, R.id.iv_top_title_indicator)

        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_title)
                ?: missingView(view, R.id.ll_title)

        val rvHotLive = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_hot_live)
                ?: missingView(view, R.id.rv_hot_live)

        val tvHotLiveTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_hot_live_title)
                ?: missingView(view, R.id.tv_hot_live_title)


        binding = ViewBindingHolder(
            view as RelativeLayout,
            titleIndicator,
            rvHotLive,
            tvHotLiveTitle,
            22
        )

        // Worked example: a screen width of 1300 gives 1300 * 4 / 13 = 400, and 400 * 0.8 = 320
        // pixels for both logo sides.
        logoSize = (AppUtils2.getScreenWidth(context) * 4 / 13 * 0.8).toFloat().toInt()
        adapter =
            object : BaseQuickAdapter<LiveTask, BaseViewHolder>(R.layout.hot_livecast_item_v4) {
                override fun convert(holder: BaseViewHolder, item: LiveTask?) {
                    val logo = holder.getView<ImageView>(R.id.iv_live_logo)
                    // When the computed size is not positive, the logo keeps the size given in the
                    // item layout.
                    if (logoSize > 0) {
                        val params = logo?.layoutParams
                        params?.height = logoSize
                        params?.width = logoSize
                        logo?.layoutParams = params
                    }
                    ImageLoader2.loadImageSimple(
                        this@HotLivecastGroup.context,
                        item?.getLogo(),
                        logo
                    )
                    holder.setText(R.id.tv_podcast_title, item?.getUserProfile()?.getNickname())
                    holder.setText(
                        R.id.tv_follower_count,
                        AppUtils2.formatCountK(item?.totalUserCount ?: 0)
                    )
                    holder.setText(R.id.tv_category, item?.getCategory())
                    holder.setVisible(R.id.iv_explicit, item?.isExplicit() == true)
                    holder.setText(R.id.tv_live_title, item?.getTitle())
                    // Only the two status strings change the badge views, date text and
                    // background. For any other status or a null item these are left untouched, so
                    // a recycled holder keeps the previous item's values.
                    if (item?.getStatus() == "schedule") {
                        // The "schedule" and "live" branches toggle av_live and iv_calendar in
                        // opposite ways.
                        holder.setGone(R.id.av_live, false)
                        holder.setGone(R.id.iv_calendar, true)
                        holder.setText(
                            R.id.tv_live_or_schedule,
                            AppUtils2.formatMonthDay(item.getStartTime())
                        )
                        holder.setBackgroundRes(R.id.ll_item, R.drawable.live_audio_schedule_bg)
                    } else if (item?.getStatus() == "live") {
                        holder.setGone(R.id.av_live, true)
                        holder.setGone(R.id.iv_calendar, false)
                        holder.setText(
                            R.id.tv_live_or_schedule,
                            this@HotLivecastGroup.context.getString(R.string.live_state_str)
                        )
                        holder.setBackgroundRes(R.id.ll_item, R.drawable.live_audio_live_bg)
                    }
                }
            }

        adapter.onItemClickListener = ListenerDispatcher(this, 16)
        (binding.tertiaryView as RecyclerView).addItemDecoration(
            LiveEpisodePaddingDecoration(
                this
            )
        )
        (binding.tertiaryView as RecyclerView).adapter = adapter
        // PagerSnapHelper makes a fling settle on a single item instead of stopping between items.
        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.tertiaryView as RecyclerView)
    }

    /**
     * Looks up the resource name of the missing id, reports it through ErrorReporter, and then
     * throws so construction stops. The Nothing return type lets each elvis lookup in init yield a
     * non-null view.
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        val name =
            rootView.resources.getResourceName(id)  // 获取资源名称
        ErrorReporter.fail(
            "Missing required view with ID: ".plus(
                name
            )
        )
        throw NullPointerException()
    }
}
