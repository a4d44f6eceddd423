/*
 * Supplies the default ViewModelProvider factory of the held VPlayerActivityV2, read from the
 * activity on each invoke rather than cached.
 */
package unnamed;

import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

public final class PlayerViewModelFactoryProvider implements kotlin.jvm.functions.Function0 {
    public final VPlayerActivityV2 activity;

    public PlayerViewModelFactoryProvider(VPlayerActivityV2 vPlayerActivityV2) {
        this.activity = vPlayerActivityV2;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
