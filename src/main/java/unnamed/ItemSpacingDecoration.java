package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.home.follow.SortFollowingListActivity;

/** The manual sort's grid spacing: itemPadding on each side of a logo, twice that above it (the widths the screen sizes its logos by). */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final SortFollowingListActivity activity;

    public ItemSpacingDecoration(SortFollowingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = activity.getItemPadding();
        outRect.right = activity.getItemPadding();
        outRect.top = activity.getItemPadding() * 2;
    }
}
