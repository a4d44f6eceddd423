/*
 * Displays one recommended category as a name, an optional "more" icon and a horizontal row of
 * podcast cards. The init block sizes the cards from the display width, inflates the layout, and
 * installs the adapter with a footer view plus item and "more" click listeners. bindModel stores
 * the category, shows or hides the icon through shouldHideMoreView, removes the footer for the
 * recently played category or restores it for other categories, and then replaces the list data.
 * The inner adapter fixes each card's size when its holder is created and fills in text, the logo
 * and the premium badge when it binds.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.CategoryRecommend
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.RecommendedModel
import unnamed.AppUtils2
import unnamed.ImageLoader2
import unnamed.PodcastItemClickListener
import unnamed.LazyValue
import unnamed.Logger4
import unnamed.ProviderSupplier
import unnamed.RecommendedPodcastsClickListener
import unnamed.RemoveListener

class RecommendedPodcastsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {
    var category: CategoryRecommend? = null
    var tvCateName: TextView?
    var tvMore: ImageView?
    var removeListener: RemoveListener? = null
    var adapter: RecommendedPodcastGroupAdapter?
    var firebaseEvent: String? = null
    /**
     * footerView reads its value from footerViewLazy and casts it to View. init and bindModel both
     * add whatever this returns.
     */
    private val footerViewLazy =
        LazyValue(ProviderSupplier(this, 5))

    private val footerView: View
        get() {
            val value = footerViewLazy.value
            return value as View
        }
    var logoW: Int
    var logoH: Int

    init {
        // Worked example: a widthPixels of 1100 gives 2200 / 5.5 = 400, so the logo is 400 by 400.
        // The card root then becomes 400 wide and 400 plus text_area_height_below_logo tall.
        logoW = (getContext().getResources().getDisplayMetrics().widthPixels * 2 / 5.5).toInt()
        logoH = logoW
        Logger4.d("logo width = $logoW, height = $logoH")
        val root: View =
            LayoutInflater.from(getContext())
                .inflate(R.layout.recommended_podcast_group_item, this, true)
        tvCateName = root.findViewById<TextView>(R.id.rcmd_cate_name)
        tvMore = root.findViewById<ImageView>(R.id.iv_rcmd_cate_more)
        // The !! makes construction fail right here if the layout has no rv_podcast_group.
        val rvPodcastGroup = root.findViewById<RecyclerView>(R.id.rv_podcast_group)!!
        rvPodcastGroup.setLayoutManager(LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false))
        // Nested scrolling is disabled, so this horizontal row stays out of the nested scrolling
        // of any scrolling parent.
        rvPodcastGroup.setNestedScrollingEnabled(false)
        val groupAdapter = RecommendedPodcastGroupAdapter()
        adapter = groupAdapter
        // An index of -1 appends the footer after any existing footers, laid out horizontally.
        groupAdapter.addFooterView(this.footerView, -1, RecyclerView.HORIZONTAL)
        rvPodcastGroup.setAdapter(adapter)
        adapter?.setOnItemClickListener(PodcastItemClickListener(this, context))
        tvMore?.setOnClickListener(RecommendedPodcastsClickListener(this, 0))
    }

    fun bindModel(model: RecommendedModel?) {
        category = model?.category
        tvCateName?.setText(category?.name)
        val hideMore: Boolean =
            shouldHideMoreView(category)
        if (hideMore) {
            tvMore?.setVisibility(View.GONE)
        } else {
            tvMore?.setVisibility(View.VISIBLE)
        }

        // The footer is removed only when one is present and re-added only when none is present,
        // so binding the same group again does not stack duplicate footers.
        if (category?.getId() == "special_category_recently_played") {
            Logger4.d("footer view: 0")
            if ((adapter?.getFooterLayoutCount() ?: 0) > DEFAULT_CODE) {
                Logger4.d("footer view: 1")
                adapter?.removeAllFooterView()
            }
        } else {
            Logger4.d("footer view: 2")
            if ((adapter?.getFooterLayoutCount() ?: 0) <= DEFAULT_CODE) {
                Logger4.d("footer view: 3")
                adapter?.addFooterView(this.footerView, -1, RecyclerView.HORIZONTAL)
            }
        }
        // A null podcasts list is passed straight to setNewData.
        adapter?.setNewData(category?.podcasts)
    }

    inner class RecommendedPodcastGroupAdapter :
        BaseQuickAdapter<Podcast, BaseViewHolder>(R.layout.category_recommend_item) {
        override fun convert(holder: BaseViewHolder, item: Podcast?) {
            Logger4.d("update item: " + item)
            holder.setText(R.id.tv_played_count, AppUtils2.formatCountK(item?.getHitsCount() ?: 0))
            holder.setText(R.id.category_name, item?.getAuthor())
            holder.setText(R.id.podcast_title, item?.getTitle())
            val logo = holder.getView<ImageView>(R.id.logo)
            ImageLoader2.loadImageSimple(
                this@RecommendedPodcastsGroup.getContext(),
                item?.getLogo(),
                logo
            )
            val ivPremium = holder.getView<ImageView>(R.id.iv_premium)

            // The badge is a quarter of logoW, for example 400 / 4 = 100. Its layout params change
            // only when both its measured height and width differ from that value.
            if (item?.getPremiumV2() != null) {
                val width = logoW / 4
                if (ivPremium.getHeight() != width && ivPremium.getWidth() != width) {
                    ivPremium.getLayoutParams().width = width
                    ivPremium.getLayoutParams().height = width
                }
                ivPremium.setVisibility(View.VISIBLE)
            } else {
                ivPremium.setVisibility(View.GONE)
            }
        }

        /**
         * Sizing happens once per created holder rather than in convert, so every recycled card
         * keeps the logoW by logoH-plus-text-area size.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            val view = holder.getView<RelativeLayout>(R.id.item_rooter)
            if (view != null) {
                view.getLayoutParams().width = logoW
                view.getLayoutParams().height =
                    logoH + this@RecommendedPodcastsGroup.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.text_area_height_below_logo)
            }
            return holder
        }
    }


    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Returns true for a fixed set of category ids and for any id containing "podcast-related"
         * in any letter case. A null category or null id matches none of these, so the result is
         * false.
         */
        @JvmStatic
        fun shouldHideMoreView(category: CategoryRecommend?): Boolean {
            Logger4.d("should hide more view: " + (category?.getId()))
            if ("follow_also_like" == category?.getId() || (category?.getId()?.let {
                    it.contains("podcast-related", true)
                } == true) || "classic" == category?.getId() || "premium_v2_category" == category?.getId()
                || "special_category_recently_played" == category?.getId() || "top_featured" == category?.getId()
            ) {
                return true
            }
            return false
        }
    }
}
