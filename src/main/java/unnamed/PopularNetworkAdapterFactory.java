package unnamed;

import kotlin.jvm.functions.Function0;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;
import com.elrinix.app.podcast.ui.home.foryou.PopularNetworkListAdapter;

/**
 * Builds a new PopularNetworkListAdapter for the stored provider on every invoke, so repeated
 * calls never share an adapter. The item click listener, CallbackDispatcher3 variant 0, is tied to
 * the recommended-content adapter, so clicks are handled through that outer adapter.
 */
public final class PopularNetworkAdapterFactory implements Function0 {
    public final PopularNetworkProvider provider;
    public final RecommendedContentAdapterV2 contentAdapter;

    public PopularNetworkAdapterFactory(PopularNetworkProvider popularNetworkProvider, RecommendedContentAdapterV2 recommendedContentAdapterV2) {
        this.provider = popularNetworkProvider;
        this.contentAdapter = recommendedContentAdapterV2;
    }

    @Override
    public final Object invoke() {
        BaseQuickAdapter<EntireCategory, BaseViewHolder> popularNetworkAdapter = new PopularNetworkListAdapter(this.provider);
        // The click listener is attached before the adapter is returned, so a caller never sees an
        // adapter without click handling.
        popularNetworkAdapter.setOnItemClickListener(new CallbackDispatcher3(this.contentAdapter, 0));
        return popularNetworkAdapter;
    }
}
