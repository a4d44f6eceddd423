/*
 * Refreshes the podcast page's visible episodes whenever a list scroll comes to rest.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

public final class PodcastScrollListener extends RecyclerView.OnScrollListener
{
    public final PodcastActivity activity;
    
    public PodcastScrollListener(final PodcastActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
        Logger3.debug("scroll state is " + n);
        // State 0 is the RecyclerView idle state, so the refresh runs once after motion stops
        // rather than during scrolling.
        if (n == 0) {
            this.activity.refreshVisibleEpisodes();
        }
    }
}
