/*
 * Adds spacing around items in the live-show list's RecyclerView, converting dp values with the
 * fragment's context on every call.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSpacingDecoration extends RecyclerView.ItemDecoration {
    public final LiveShowListPageFragment fragment;

    public FragmentSpacingDecoration(LiveShowListPageFragment liveShowListPageFragment) {
        this.fragment = liveShowListPageFragment;
    }

    // Two-column grid: even items get a wider left margin, odd items a wider right margin
    @Override
    public final void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        rect.top = AppUtils2.dpToPx(this.fragment.getContext(), 10);
        // Worked values: item 0 gets 15dp left and 6dp right, item 1 gets 6dp left and 15dp right,
        // so the outer edges get the wider gap and the inner gap totals 12dp.
        if (i % 2 == 0) {
            rect.left = AppUtils2.dpToPx(this.fragment.getContext(), 15);
            rect.right = AppUtils2.dpToPx(this.fragment.getContext(), 6);
            return;
        }
        rect.left = AppUtils2.dpToPx(this.fragment.getContext(), 6);
        rect.right = AppUtils2.dpToPx(this.fragment.getContext(), 15);
    }
}
