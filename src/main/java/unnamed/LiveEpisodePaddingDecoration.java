/*
 * Adds a fixed bottom gap below each RecyclerView item, sized from a dimension resource read
 * through the HotLivecastGroup's context.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.HotLivecastGroup;

public final class LiveEpisodePaddingDecoration extends RecyclerView.ItemDecoration {
    public final HotLivecastGroup group;

    public LiveEpisodePaddingDecoration(HotLivecastGroup group) {
        super();
        this.group = group;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The superclass zeroes outRect first and only bottom is set afterwards, so left, top and
        // right stay zero.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = this.group.getContext().getResources().getDimensionPixelSize(R.dimen.recommend_live_epi_rv_padding_bottom);
    }
}
