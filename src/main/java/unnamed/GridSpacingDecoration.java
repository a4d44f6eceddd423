package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

/**
 * The three-column podcast grids (downloaded podcasts, followed podcasts): every item gets 5 dp on
 * each side and 15 dp above, the outer columns 15 dp more at the screen edge (the widths
 * DownloadedPdcAdapter and FollowingPdcFragment size their items by).
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Fragment fragment;

    public GridSpacingDecoration(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % 3;
        int side = AppUtils2.dpToPx(fragment.getContext(), 5);
        int edge = AppUtils2.dpToPx(fragment.getContext(), 15);
        rect.top = edge;
        rect.left = column == 0 ? side + edge : side;
        rect.right = column == 2 ? side + edge : side;
    }
}
