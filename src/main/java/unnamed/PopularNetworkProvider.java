/*
 * Binds one row of the recommended-content list, using view type 5 and the
 * popular_network_group_layout layout. convert writes the category name into a TextView and fills
 * a nested RecyclerView with the category's popular networks. The nested PopularNetworkListAdapter
 * comes from popularNetworkAdapterLazy, which is built from a factory given this provider and the
 * outer RecommendedContentAdapterV2, and convert reads it on every bind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.RecommendedModel;
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;
import com.elrinix.app.podcast.ui.home.foryou.PopularNetworkListAdapter;

import java.util.List;

public final class PopularNetworkProvider extends BaseItemProvider {
    public final RecommendedContentAdapterV2 adapter;
    public final LazyValue popularNetworkAdapterLazy;

    public PopularNetworkProvider(RecommendedContentAdapterV2 adapter) {
        super();
        this.adapter = adapter;
        PopularNetworkAdapterFactory factory = new PopularNetworkAdapterFactory(this, adapter);
        this.popularNetworkAdapterLazy = new LazyValue(factory);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item, int position) {
        RecommendedModel model = (RecommendedModel) item;
        List<EntireCategory> popularNetworks = null;
        TextView nameView;
        // A null holder leaves both views null, so convert then changes nothing.
        if (holder != null) {
            nameView = (TextView) holder.getView(R.id.tv_category_name);
        } else {
            nameView = null;
        }

        String name;
        if (nameView != null) {
            CategoryRecommend category;
            // With no model or no category, the name is null and setText still runs with it.
            if (model != null && (category = model.getCategory()) != null) {
                name = category.getName();
            } else {
                name = null;
            }
            nameView.setText(name);
        }

        RecyclerView recyclerView;
        if (holder != null) {
            recyclerView = (RecyclerView) holder.getView(R.id.rvPopularNetwork);
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            LazyValue lazy = this.popularNetworkAdapterLazy;
            // setAdapter runs only when the RecyclerView's current adapter differs from the lazy
            // value by Intrinsics.areEqual, so a rebind that finds the same adapter does not
            // attach it again.
            if (!Intrinsics.areEqual(adapter, (PopularNetworkListAdapter) lazy.getValue())) {
                recyclerView.setAdapter((PopularNetworkListAdapter) lazy.getValue());
            }
            BaseQuickAdapter popularAdapter = (PopularNetworkListAdapter) lazy.getValue();
            if (model != null) {
                CategoryRecommend category = model.getCategory();
                if (category != null) {
                    popularNetworks = category.getPopularNetwork();
                }
            }

            // The data is replaced on every bind; popularNetworks stays null when the model or its
            // category is null, and that null is what setNewData receives.
            popularAdapter.setNewData(popularNetworks);
        }
    }

    @Override
    public final int layout() {
        return R.layout.popular_network_group_layout;
    }

    @Override
    public final int viewType() {
        return 5;
    }
}
