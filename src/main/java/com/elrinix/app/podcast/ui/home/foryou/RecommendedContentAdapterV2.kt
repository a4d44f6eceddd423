/*
 * Renders the home "for you" feed as a multi-type list, where each item's type picks the provider
 * that binds it. The constructor fields hold the activity, homepage data, view model, lifecycle
 * owner and banner listener for those providers to use. The init block calls finishInitialize
 * after these fields are set, and that registers the providers.
 */
package com.elrinix.app.podcast.ui.home.foryou

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.elrinix.app.podcast.model.RecommendedModel
import com.elrinix.app.podcast.model.json.HomepageObj
import com.youth.banner.listener.OnBannerListener
import unnamed.BannerItemProvider
import unnamed.FollowingViewModel
import unnamed.HomeFragmentListener
import unnamed.MainShortcutsProvider
import unnamed.PopularNetworkProvider
import unnamed.RecommendedItemProvider

class RecommendedContentAdapterV2(@JvmField val activity: FragmentActivity, @JvmField val items: ArrayList<*>, @JvmField val homepageObj: HomepageObj, @JvmField val viewModel: FollowingViewModel, @JvmField val lifecycleOwner: LifecycleOwner, bannerListener: HomeFragmentListener) :
    MultipleItemRvAdapter<Any, BaseViewHolder>(items) {

    @JvmField
    val context: Context = activity
    @JvmField
    val onBannerListener: OnBannerListener<*> = bannerListener

    init {
        // Runs after the fields above are initialised, so providers registered from it can read
        // them.
        finishInitialize()
    }

    override fun getViewType(any: Any?): Int {
        // Items are cast to RecommendedModel; a null item maps to type 2.
        val model = any as RecommendedModel?
        if (model != null) {
            return model.type
        } else {
            return 2
        }
    }

    override fun registerItemProvider() {
        // Banner (type 0), main shortcuts (1), hot episodes (3), relaxation banner (6), hot live
        // casts (4), category groups (2), popular networks (5).
        mProviderDelegate.registerProvider(BannerItemProvider(this))
        mProviderDelegate.registerProvider(MainShortcutsProvider(this))
        // Four instances of the same provider class are registered, each with a different int
        // argument.
        mProviderDelegate.registerProvider(RecommendedItemProvider(this, 3))
        mProviderDelegate.registerProvider(RecommendedItemProvider(this, 2))
        mProviderDelegate.registerProvider(RecommendedItemProvider(this, 0))
        mProviderDelegate.registerProvider(RecommendedItemProvider(this, 1))
        mProviderDelegate.registerProvider(PopularNetworkProvider(this))
    }

}
