/*
 * Supplies one of two view model inputs from a batch episodes activity: mode 0 returns its
 * ViewModelStore, and any other mode returns its default creation extras. The value is read only
 * when invoke is called, not when the supplier is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;

public final class ViewModelSupplier implements Function0 {
    public final BatchOperateEpisodesActivity activity;
    public final int mode;

    public ViewModelSupplier(BatchOperateEpisodesActivity batchOperateEpisodesActivity, int i) {
        this.mode = i;
        this.activity = batchOperateEpisodesActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
