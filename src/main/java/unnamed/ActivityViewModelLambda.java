/*
 * Supplies a value from a ComponentActivity each time it is invoked: kind 0 yields the activity's
 * ViewModelStore, and any other kind yields its default ViewModel creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;


public final class ActivityViewModelLambda implements Function0 {
    public final ComponentActivity activity;
    /**
     * Fixed at construction; only 0 is tested, so every other value selects the creation extras.
     */
    public final int kind;

    public ActivityViewModelLambda(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
