package unnamed;

import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The podcast page's app bar: keeps its current offset in the activity's scrollOffset, which
 * scrollToEpisode adds to the distance it scrolls.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PodcastActivity activity;
    public final int kind;

    public AppBarOffsetListener(PodcastActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        activity.setScrollOffset(verticalOffset);
    }
}
