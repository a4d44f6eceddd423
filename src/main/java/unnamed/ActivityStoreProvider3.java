/*
 * Exposes an UpdateEmailActivity as a no-argument function whose result depends on the kind fixed
 * at construction. Each invoke call reads the activity again and returns one of two
 * ComponentActivity getters, so one class serves both the store supplier and the creation-extras
 * supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;

/** Kind 0 supplies the activity's ViewModelStore, any other kind its default creation extras. */
public final class ActivityStoreProvider3 implements Function0 {
    public final int kind;
    public final UpdateEmailActivity activity;

    public ActivityStoreProvider3(UpdateEmailActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                return componentActivity.getViewModelStore();
            default:
                return componentActivity.getDefaultViewModelCreationExtras();
        }
    }
}
