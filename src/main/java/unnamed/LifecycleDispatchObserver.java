/*
 * Forwards each lifecycle state change to one of four static handlers, passing the two stored
 * objects along with the source owner and the event. The classId fixes which casts apply. Id 0
 * expects a FragmentNavigator and a NavBackStackEntry, 1 a LifecycleController and a ParentJob, 2
 * a Lifecycle.Event and a State, and any other id a MenuHostHelper and a MenuProvider.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
    public final int classId;
    public final Object first;
    public final Object second;

    public LifecycleDispatchObserver(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        int i = this.classId;
        final Object obj = this.second;
        final Object obj2 = this.first;
        // If the classId does not match the stored objects' types, the ClassCastException appears
        // at the first lifecycle event, not at construction.
        switch (i) {
            case 0:
                FragmentNavigator.g((FragmentNavigator) obj2, (NavBackStackEntry) obj, source, event);
                break;
            case 1:
                LifecycleController.a((LifecycleController) obj2, (ParentJob) obj, source, event);
                break;
            case 2:
                LifecycleEffectKt.c((Lifecycle.Event) obj2, (State) obj, source, event);
                break;
            default:
                MenuHostHelper.b((MenuHostHelper) obj2, (MenuProvider) obj, source, event);
                break;
        }
    }
}
