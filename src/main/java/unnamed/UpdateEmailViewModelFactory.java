/*
 * Function0 that, when invoked, returns the activity's default ViewModelProvider.Factory, so the
 * lookup is deferred until it is called.
 */
package unnamed;

import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;

public final class UpdateEmailViewModelFactory implements kotlin.jvm.functions.Function0 {
    public final UpdateEmailActivity activity;

    public UpdateEmailViewModelFactory(UpdateEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
