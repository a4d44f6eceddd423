/*
 * A saved-state provider that passes saveState on to a static helper of the owner's class. Kind 0
 * uses ComponentActivity, kind 1 uses FragmentActivity, and any other kind uses FragmentManager.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {

    public final int kind;

    public final Object owner;

    /**
     * owner must match the type that kind selects, or saveState throws ClassCastException.
     */
    public SavedStateSaver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {

        switch (this.kind) {

            case 0:
                return ComponentActivity.e((ComponentActivity) this.owner);

            case 1:
                return FragmentActivity.p((FragmentActivity) this.owner);

            default:
                return FragmentManager.b((FragmentManager) this.owner);
        }
    }
}
