package unnamed;

import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;

/**
 * Work the downloads screen posts to its root view once the navigation host is laid out: 0 lets the
 * title follow the route shown, 1 opens the downloading route (the screen was started for it).
 */
public final class PostRunnable implements Runnable {
    private final EpisodeDownloadsActivity activity;
    private final int kind;

    public PostRunnable(EpisodeDownloadsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.getNavController().navigate("route_downloading");
        } else {
            activity.getNavController().addOnDestinationChangedListener(new NavDestinationTitleListener(activity, 1));
        }
    }
}
