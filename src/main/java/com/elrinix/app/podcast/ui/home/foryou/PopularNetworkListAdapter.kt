/*
 * Binds popular-network categories as a horizontal strip of rounded logos sized from the screen
 * width. Sizes are computed once per adapter, applied when each view holder is created, and each
 * bind only loads the image.
 */
package com.elrinix.app.podcast.ui.home.foryou

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.EntireCategory
import unnamed.ImageLoader2
import unnamed.PopularNetworkProvider
import unnamed.Logger
import unnamed.AppUtils2

class PopularNetworkListAdapter(val provider: PopularNetworkProvider) : BaseQuickAdapter<EntireCategory, BaseViewHolder>(R.layout.home_section_pure_item) {
        // 3.5 items visible across the screen width, minus the horizontal padding
        val itemWidth = (AppUtils2.getScreenWidth(provider.adapter.context) - AppUtils2.dpToPx(provider.adapter.context, 45)) / 3.5f
        /**
         * The logo height is 13/19 of the item width; an item width of 190 px gives a height of
         * 130 px.
         */
        val logoSize = 13f * itemWidth / 19f

        init {
            Logger.d("popular network item: " + itemWidth + ", " + logoSize)
        }

        override fun convert(helper: BaseViewHolder, item: EntireCategory?) {
            val itemLogo = helper.getView<ImageView>(R.id.entire_category_item_logo)
            Logger.d("popular network logo refresh: " + itemLogo.measuredWidth + ", " + itemLogo.measuredHeight)
            // default_cover is used as both the placeholder and the fallback image.
            ImageLoader2.loadRoundedImageDefaulted(provider.adapter.context, item?.logoUrl, itemLogo, R.drawable.default_cover, R.drawable.default_cover, 0)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val baseViewHolder = super.onCreateViewHolder(parent, viewType)
            val itemLogo = baseViewHolder.getView<ImageView>(R.id.entire_category_item_logo)
            // Sizing happens once per created holder, so recycled holders keep these dimensions
            // and convert never resizes them.
            itemLogo.layoutParams.width = itemWidth.toInt()
            itemLogo.layoutParams.height = logoSize.toInt()
            return baseViewHolder
        }
    }
