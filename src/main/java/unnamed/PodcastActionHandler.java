package unnamed;

import android.app.Activity;

/** The screen an episode row's actions run on (a row tap plays the episode from it). */
public final class PodcastActionHandler {
    public final Activity activity;

    public PodcastActionHandler(Activity activity) {
        this.activity = activity;
    }
}
