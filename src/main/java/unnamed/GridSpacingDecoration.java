package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;

/**
 * The downloaded podcasts' three-column grid: every item gets 5 dp on each side and 15 dp above,
 * the outer columns 15 dp more at the screen edge (the widths DownloadedPdcAdapter sizes its items by).
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final DownloadedPdcFragment fragment;

    public GridSpacingDecoration(DownloadedPdcFragment fragment) {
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
