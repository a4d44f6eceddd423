package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter that forwards its callbacks to a wrapped adapter.
 */
public abstract class WrapperAdapter extends RecyclerView.Adapter implements DelegatingAdapter, AdapterDataSubscriber
{
    /**
     * Shared empty payload list passed when the two-argument bind is called.
     */
    public static final List emptyList = Collections.EMPTY_LIST;

    /**
     * Every forwarding method checks this for null; without an adapter the item count is 0 and the
     * callbacks do nothing.
     */
    public RecyclerView.Adapter adapter;
    public WeakAdapterObserver observer;

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Registering on the wrapped adapter lets its change notifications reach this wrapper. The
        // cast means an instance that is not a RecyclerAdapterWrapper throws ClassCastException
        // here.
        observer = new WeakAdapterObserver((RecyclerAdapterWrapper) this, adapter);
        this.adapter.registerAdapterDataObserver(observer);
        // Calls super, not this.setHasStableIds, so the wrapper copies the inner adapter's setting
        // without pushing it back down.
        super.setHasStableIds(adapter.hasStableIds());
    }

    public final boolean hasAdapter() {
        return adapter != null;
    }

    /**
     * Notify when one view failed to recycle.
     *
     * @param holder {@link RecyclerView.ViewHolder}
     * @param type   view type
     * @return true if handled otherwise false
     */
    public final boolean delegateFailedToRecycle(RecyclerView.ViewHolder holder, int type) {
        boolean isRecycled = false;
        if (hasAdapter()) {
            if (adapter instanceof ViewTypeAwareAdapter) {
                // A nested wrapper gets the already-known view type passed along instead of
                // forwarding the plain callback. Any ViewTypeAwareAdapter must also be a
                // WrapperAdapter, or this cast fails.
                isRecycled = ((WrapperAdapter) (ViewTypeAwareAdapter) adapter)
                        .delegateFailedToRecycle(holder, type);
            } else {
                isRecycled = adapter.onFailedToRecycleView(holder);
            }
        }

        // If nothing downstream handled the failure, the base adapter's answer is returned
        // instead.
        if (!isRecycled) {
            return super.onFailedToRecycleView(holder);
        }

        return true;
    }

    /**
     * Notify when one view attached to window.
     *
     * @param holder {@link RecyclerView.ViewHolder}
     * @param type   view type.
     */
    public final void delegateViewAttached(RecyclerView.ViewHolder holder, int type) {
        if (hasAdapter()) {
            if (adapter instanceof ViewTypeAwareAdapter) {
                ((WrapperAdapter) (ViewTypeAwareAdapter) adapter)
                        .delegateViewAttached(holder, type);
            } else {
                adapter.onViewAttachedToWindow(holder);
            }
        }
    }

    /**
     * Notify when one view detached from window.
     *
     * @param holder {@link RecyclerView.ViewHolder}.
     * @param type   view type.
     */
    public final void delegateViewDetached(RecyclerView.ViewHolder holder, int type) {
        if (hasAdapter()) {
            if (adapter instanceof ViewTypeAwareAdapter) {
                ((WrapperAdapter) (ViewTypeAwareAdapter) adapter)
                        .delegateViewDetached(holder, type);
            } else {
                adapter.onViewDetachedFromWindow(holder);
            }
        }
    }

    /**
     * Called when view recycled.
     *
     * @param holder {@link RecyclerView.ViewHolder} of recycled view.
     * @param type   view type.
     */
    public abstract void onViewRecycledAt(RecyclerView.ViewHolder holder, int type);

    @Override
    public final int getItemCount() {
        if (hasAdapter()) {
            return adapter.getItemCount();
        }
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (hasAdapter()) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (hasAdapter()) {
            adapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (hasAdapter()) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return delegateFailedToRecycle(holder, holder.getItemViewType());
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegateViewAttached(holder, holder.getItemViewType());
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegateViewDetached(holder, holder.getItemViewType());
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Recycling is not forwarded to the wrapped adapter here; subclasses decide in
        // onViewRecycledAt.
        onViewRecycledAt(holder, holder.getItemViewType());
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        // Sets both flags so the wrapper and the wrapped adapter stay in step.
        super.setHasStableIds(hasStableIds);
        if (hasAdapter()) {
            // The wrapped adapter rejects this call while observers are registered, so this
            // wrapper's observer is detached for the call and then registered again.
            adapter.unregisterAdapterDataObserver(observer);
            try {
                adapter.setHasStableIds(hasStableIds);
            } finally {
                adapter.registerAdapterDataObserver(observer);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes through the payload overload with an empty list, so subclasses need to override
        // only that one.
        onBindViewHolder(holder, position, emptyList);
    }
}
