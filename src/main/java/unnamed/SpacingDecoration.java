/*
 * Grid item decoration that sets top, left and right gaps in dp from each item's position and the
 * column count.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final ZenChannelListFragment fragment;
    public final int spanCount;

    public SpacingDecoration(ZenChannelListFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.getClass();
        parent.getClass();
        // Positions 0 and 1 get a 15 dp top gap; all later positions get 20 dp.
        if (itemPosition < 2) {
            outRect.top = AppUtils2.dpToPx(this.fragment.requireContext(), 15);
        } else {
            outRect.top = AppUtils2.dpToPx(this.fragment.requireContext(), 20);
        }
        // The first column gets 15 dp left and 6 dp right, and every other column gets the
        // reverse. With spanCount 2, position 3 falls in column 1 and gets 6 dp left and 15 dp
        // right.
        if (itemPosition % this.spanCount == 0) {
            outRect.left = AppUtils2.dpToPx(this.fragment.requireContext(), 15);
            outRect.right = AppUtils2.dpToPx(this.fragment.requireContext(), 6);
        } else {
            outRect.left = AppUtils2.dpToPx(this.fragment.requireContext(), 6);
            outRect.right = AppUtils2.dpToPx(this.fragment.requireContext(), 15);
        }
    }
}
