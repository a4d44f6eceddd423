/*
 * LinearLayoutManager whose smooth scrolls always use a ListSmoothScroller built from the
 * RecyclerView's context, with the requested position as the scroller's target.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        Context context = recyclerView.getContext();
        RecyclerView.SmoothScroller scroller = new ListSmoothScroller(context);
        scroller.setTargetPosition(i);
        // startSmoothScroll stops any smooth scroll already running before starting this one.
        startSmoothScroll(scroller);
    }
}
