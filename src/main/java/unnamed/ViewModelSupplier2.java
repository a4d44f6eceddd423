/*
 * Supplies view-model plumbing from a PodcastForYouActivity on demand. Type 0 returns its
 * ViewModelStore and any other type returns its default CreationExtras, both read at call time
 * rather than captured when the supplier is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;

public final class ViewModelSupplier2 implements Function0 {
    public final int type;
    public final PodcastForYouActivity activity;

    public ViewModelSupplier2(int type, PodcastForYouActivity podcastForYouActivity) {
        this.type = type;
        this.activity = podcastForYouActivity;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        ComponentActivity componentActivity = this.activity;
        switch (type) {
            case 0:
                return componentActivity.getViewModelStore();
            default:
                return componentActivity.getDefaultViewModelCreationExtras();
        }
    }
}
