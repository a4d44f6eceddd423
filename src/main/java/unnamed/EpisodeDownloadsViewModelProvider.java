/*
 * Serves two lookups on an episode downloads activity as a no-argument Kotlin function, with the
 * kind given at construction choosing which. Kind 0 returns the activity's ViewModelStore, and any
 * other value returns its default creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;

public final class EpisodeDownloadsViewModelProvider implements Function0 {
    public final int kind;
    public final EpisodeDownloadsActivity activity;

    public EpisodeDownloadsViewModelProvider(EpisodeDownloadsActivity episodeDownloadsActivity, int i) {
        this.kind = i;
        this.activity = episodeDownloadsActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                return componentActivity.getViewModelStore();
            // Every kind other than 0 lands here, so 1 and 7 both return the extras.
            default:
                return componentActivity.getDefaultViewModelCreationExtras();
        }
    }
}
