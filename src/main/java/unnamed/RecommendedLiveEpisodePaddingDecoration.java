/*
 * Gives each RecyclerView item the same bottom gap, read from a dimension resource, and leaves the
 * other sides as the default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

public final class RecommendedLiveEpisodePaddingDecoration extends RecyclerView.ItemDecoration {

    public final Context context;

    public RecommendedLiveEpisodePaddingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The dimension is read on every call rather than cached; left, top and right keep
        // whatever the superclass set.
        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.recommend_live_epi_rv_padding_bottom);
    }
}
