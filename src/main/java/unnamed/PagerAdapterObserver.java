/*
 * Registered on a pager's adapter, it turns every kind of data change into one full rebuild of the
 * tabs by the mediator. The kinds are a whole-set change, a ranged change with or without payload,
 * an insert, a remove and a move. This keeps the number and titles of the tabs in line with the
 * adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Rebuilds the mediator's tabs whenever the pager's adapter data changes. */
public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final TabLayoutMediator mediator;

    public PagerAdapterObserver(TabLayoutMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        // The positions and counts are ignored, so each notification rebuilds all tabs, however
        // small the change.
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.populateTabs();
    }
}
