/*
 * A zero-argument Kotlin function for the video player activity. Index 0 returns the activity's
 * ViewModelStore, and any other index returns its default ViewModel creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

public final class VPlayerStoreProvider implements Function0 {
    
    public final int index;
    
    public final VPlayerActivityV2 activity;

    public VPlayerStoreProvider(VPlayerActivityV2 vPlayerActivityV2, int i) {
        this.index = i;
        this.activity = vPlayerActivityV2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
