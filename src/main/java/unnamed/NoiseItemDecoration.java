package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The spacing of a noise tab's grid (NoiseTabFragment): the outer columns keep edge pixels at the
 * screen's side, the gaps between columns are twice spacing, the width NoiseTabFragment sizes its
 * tiles by.
 */
public final class NoiseItemDecoration extends RecyclerView.ItemDecoration {
    public final NoiseTabFragment fragment;
    public final int columns;
    public final int edge;
    public final int spacing;

    public NoiseItemDecoration(NoiseTabFragment fragment, int columns, int edge, int spacing) {
        this.fragment = fragment;
        this.columns = columns;
        this.edge = edge;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % columns;
        outRect.top = edge;
        outRect.left = column == 0 ? edge : spacing;
        outRect.right = column == columns - 1 ? edge : spacing;
    }
}
