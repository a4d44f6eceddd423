/*
 * Forwards change notifications from an inner RecyclerView adapter to a wrapping adapter, holding
 * both only through weak references so the observer keeps neither alive. Each callback first
 * checks that both still exist and silently drops the event if either has been collected. While
 * the wrapper reports shouldDeferUpdates, a structural event is not forwarded; instead the
 * wrapper's refresh controller, if set, is asked to refresh with false. Otherwise the same
 * notification is raised on the wrapper with positions passed through unchanged.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class WeakAdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Weak so that a discarded wrapper or adapter can be garbage collected while this observer is
     * still registered.
     */
    public final WeakReference targetRef;
    public final WeakReference adapterRef;

    public WeakAdapterObserver(RecyclerAdapterWrapper target, final RecyclerView.Adapter adapter) {
        this.targetRef = new WeakReference<>(target);
        this.adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public void onChanged() {
        final AdapterOwner target = (AdapterOwner) targetRef.get();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapterRef.get();
        if (target != null && adapter != null) {
            // While updates are deferred, a single refresh request replaces the fine-grained
            // notification, and the event itself is not replayed later.
            if (((RecyclerAdapterWrapper) (WrapperAdapter) target).shouldDeferUpdates()) {
                if (((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController != null) {
                    ((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController.refresh(false);
                }
            } else  {
                ((RecyclerAdapterWrapper) (WrapperAdapter) target).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount) {
        final AdapterOwner target = (AdapterOwner) targetRef.get();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapterRef.get();
        if (target != null && adapter != null) {
            if (((RecyclerAdapterWrapper) (WrapperAdapter) target).shouldDeferUpdates()) {
                if (((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController != null) {
                    ((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController.refresh(false);
                }
            } else  {
                ((RecyclerAdapterWrapper) (WrapperAdapter) target).notifyItemRangeChanged(positionStart, itemCount);
            }
        }
    }

    /**
     * Unlike the other callbacks, this payload variant never checks shouldDeferUpdates and always
     * forwards.
     */
    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
        final AdapterOwner target = (AdapterOwner) targetRef.get();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapterRef.get();
        if (target != null && adapter != null) {
            ((WrapperAdapter) target).notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemRangeInserted(final int positionStart, final int itemCount) {
        final AdapterOwner target = (AdapterOwner) targetRef.get();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapterRef.get();
        if (target != null && adapter != null) {
            // An insert is dropped when updates are deferred and no refresh controller is set.
            if (((RecyclerAdapterWrapper) (WrapperAdapter) target).shouldDeferUpdates()) {
                if (((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController != null) {
                    ((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController.refresh(false);
                }
            } else  {
                ((RecyclerAdapterWrapper) (WrapperAdapter) target).notifyItemRangeInserted(positionStart, itemCount);
            }
        }
    }

    @Override
    public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
        final AdapterOwner target = (AdapterOwner) targetRef.get();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapterRef.get();
        // Only single-item moves are forwarded, because notifyItemMoved moves one item.
        if (target != null && adapter != null) {
            if (((RecyclerAdapterWrapper) (WrapperAdapter) target).shouldDeferUpdates()) {
                if (((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController != null) {
                    ((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController.refresh(false);
                }
            } else if (itemCount == 1) {
                ((RecyclerAdapterWrapper) (WrapperAdapter) target).notifyItemMoved(fromPosition, toPosition);
            } else  {
                // For example, itemCount 3 builds a message containing 3 and passes it to
                // ErrorReporter.fail instead of notifying.
                ErrorReporter.fail(StringFormatter2.concat(itemCount, "itemCount should be always 1  (actual: ", ")"));
            }
        }
    }

    @Override
    public void onItemRangeRemoved(final int positionStart, final int itemCount) {
        final AdapterOwner target = (AdapterOwner) targetRef.get();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapterRef.get();
        if (target != null && adapter != null) {
            // Removals follow the same deferral rule as inserts and range changes.
            if (((RecyclerAdapterWrapper) (WrapperAdapter) target).shouldDeferUpdates()) {
                if (((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController != null) {
                    ((RecyclerAdapterWrapper) (WrapperAdapter) target).refreshController.refresh(false);
                }
            } else  {
                ((RecyclerAdapterWrapper) (WrapperAdapter) target).notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
