/*
 * Listens to a data set on behalf of one of two widgets held in group, with kind deciding which
 * cast and action apply. For kind 0, onChanged treats group as a CircleIndicator and, when its
 * ViewPager's adapter count differs from the indicator's child count, resets the indicator's n and
 * calls a() with the new count and current item. For any other kind onChanged calls TabLayout.i(),
 * while onInvalidated does so only for kind 1 and otherwise defers to the superclass.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import me.relex.circleindicator.CircleIndicator;

public final class IndicatorDataObserver extends DataSetObserver {

    public final int kind;
    public final ViewGroup group;

    /**
     * group must be the widget type that kind implies, or the casts below throw
     * ClassCastException.
     */
    public IndicatorDataObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.group = viewGroup;
    }

    @Override
    public void onInvalidated() {
        switch (this.kind) {
            case 1:
                ((TabLayout) this.group).i();
                return;
            default:
                super.onInvalidated();
        }
    }

    @Override
    public final void onChanged() {
        int i = 0;
        switch (this.kind) {
            case 0:
                super.onChanged();
                CircleIndicator circleIndicator = (CircleIndicator) this.group;
                ViewPager viewPager = circleIndicator.o;
                // Without an attached ViewPager the change is ignored.
                if (viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    int count = adapter != null ? adapter.getCount() : 0;
                    // Equal counts mean nothing is redone; for example 5 adapter pages against 3
                    // children goes on to the rebuild.
                    if (count != circleIndicator.getChildCount()) {
                        // n takes the pager's current item only when its old value is below the
                        // new count; otherwise it becomes -1.
                        if (circleIndicator.n < count) {
                            circleIndicator.n = circleIndicator.o.getCurrentItem();
                        } else {
                            circleIndicator.n = -1;
                        }
                        // The adapter is read again, and a null adapter passes a count of 0 to
                        // a().
                        PagerAdapter currentAdapter = circleIndicator.o.getAdapter();
                        if (currentAdapter != null) {
                            i = currentAdapter.getCount();
                        }
                        circleIndicator.a(i, circleIndicator.o.getCurrentItem());
                        return;
                    }
                    return;
                }
                return;
            default:
                ((TabLayout) this.group).i();
        }
    }
}
