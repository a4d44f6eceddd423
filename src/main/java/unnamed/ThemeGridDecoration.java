/*
 * Item decoration that spaces theme tiles in a three-column grid. Every item gets a 10 dp top gap,
 * and its horizontal gaps depend on its column, which is the adapter position modulo 3.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;

public final class ThemeGridDecoration extends RecyclerView.ItemDecoration {
    public final SelectLiveThemeActivity activity;

    public ThemeGridDecoration(SelectLiveThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Fails fast with a NullPointerException if any argument is null.
        outRect.getClass();
        view.getClass();
        parent.getClass();
        state.getClass();
        RecyclerView.ViewHolder viewHolder = parent.findContainingViewHolder(view);
        // A view with no holder is treated as position 0, the first column.
        Integer pos = viewHolder == null ? null : viewHolder.getAdapterPosition();
        outRect.top = AppUtils2.dpToPx(activity, 10);
        if (Integer.valueOf(pos == null ? 0 : pos % 3).intValue() == 0) {
            outRect.right = AppUtils2.dpToPx(activity, 4);
            return;
        }
        // Example: position 4 gives 4 % 3 = 1, the middle column, padded 2 dp on each side; with 4
        // dp from the outer columns, each gap between neighbours totals 6 dp. A position of -1
        // gives -1 % 3 = -1, so only the top gap is set.
        if (Integer.valueOf(pos == null ? 0 : pos % 3).intValue() == 1) {
            outRect.left = AppUtils2.dpToPx(activity, 2);
            outRect.right = AppUtils2.dpToPx(activity, 2);
            return;
        }
        if (Integer.valueOf(pos == null ? 0 : pos % 3).intValue() == 2) {
            outRect.left = AppUtils2.dpToPx(activity, 4);
        }
    }
}
