// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultipleItemRvAdapter: an adapter whose rows come from item providers, one per view type.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** The view type of an item (a registered provider's viewType()). */
    protected abstract int getViewType(T t);

    /** Registers the providers with mProviderDelegate.registerProvider. */
    public abstract void registerItemProvider();

    /** Call once from the subclass's constructor: registers the providers. */
    public void finishInitialize() {
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) throw new IllegalStateException("no item provider for view type " + viewType);
        provider.mContext = parent.getContext();
        return createBaseViewHolder(parent, provider.layout());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
        // Row clicks always go to the provider here; the library's adapter sets these row
        // listeners only when the adapter has no item click or long-click listener of its own.
        helper.itemView.setOnClickListener(v -> {
            int p = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (p >= 0 && p < mData.size()) provider.onClick(helper, mData.get(p), p);
        });
        helper.itemView.setOnLongClickListener(v -> {
            int p = helper.getLayoutPosition() - getHeaderLayoutCount();
            return p >= 0 && p < mData.size() && provider.onLongClick(helper, mData.get(p), p);
        });
    }
}
