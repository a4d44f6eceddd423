package com.elrinix.app.podcast.ui.home

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.elrinix.app.podcast.model.RecommendedModel
import com.elrinix.app.podcast.model.json.HomepageObj
import com.youth.banner.listener.OnBannerListener
import home.BannerClickListener
import home.HeaderItemProvider
import home.ItemClickCallback
import home.ListItemProvider
import home.PopularNetworkProvider

class RecommendedContentAdapterV2(context: FragmentActivity, val items: ArrayList<*>, val homepage: HomepageObj, val callback: ItemClickCallback, val lifecycleOwner: LifecycleOwner, bannerListener: BannerClickListener) :
    MultipleItemRvAdapter<Any, BaseViewHolder>(items) {

    val context: Context = context
    val bannerListener: OnBannerListener = bannerListener

    /**
     * finishInitialize() runs registerItemProvider() below, so no view type can be resolved until
     * it has been called.
     */
    init {
        finishInitialize()
    }

    override fun getViewType(any: Any?): Int {
        // Any non-null item that is not a RecommendedModel throws ClassCastException here. A null
        // item falls back to view type 2.
        val model = any as RecommendedModel?
        if (model != null) {
            return model.type
        } else {
            return 2
        }
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(HeaderItemProvider(this))
        mProviderDelegate.registerProvider(ListItemProvider(this, 3))
        mProviderDelegate.registerProvider(ListItemProvider(this, 2))
        mProviderDelegate.registerProvider(ListItemProvider(this, 0))
        mProviderDelegate.registerProvider(ListItemProvider(this, 1))
        mProviderDelegate.registerProvider(PopularNetworkProvider(this))
    }

}
