/*
 * Gives every RecyclerView item a left offset of AppUtils2.dpToPx(activity, 10), using the
 * fragment's activity, except the item at index 0, which gets 0. Only left is set.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final LiveGiftsDialogFragment fragment;

    public SpacingItemDecoration(LiveGiftsDialogFragment liveGiftsDialogFragment) {
        super();
        this.fragment = liveGiftsDialogFragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, int index, RecyclerView recyclerView) {
        if (index == 0) {
            rect.left = 0;
        } else {
            rect.left = AppUtils2.dpToPx(this.fragment.getActivity(), 10);
        }
    }
}
