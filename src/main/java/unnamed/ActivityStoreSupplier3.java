/*
 * Returns one of two objects from the followed-users activity when invoked: its ViewModelStore for
 * case 0, or its default ViewModel creation extras for any other case.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;

public final class ActivityStoreSupplier3 implements Function0 {
    public final int caseIndex;
    public final FollowedUsersListActivity activity;

    public ActivityStoreSupplier3(FollowedUsersListActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        ComponentActivity componentActivity = this.activity;
        // Only index 0 selects the store. Index 1 and any other value, negatives included, fall
        // through to the creation extras.
        switch (i) {
            case 0:
                return componentActivity.getViewModelStore();
            default:
                return componentActivity.getDefaultViewModelCreationExtras();
        }
    }
}
