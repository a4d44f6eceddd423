/*
 * Forwards each lifecycle event of an observed owner to the static ComponentActivity.f, together
 * with the back-press dispatcher and activity stored at construction. The observer keeps no state
 * beyond those two references.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackPressedObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public BackPressedObserver(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.dispatcher = onBackPressedDispatcher;
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The owner and event come from the lifecycle, and the dispatcher and activity come from
        // the constructor.
        ComponentActivity.f(this.dispatcher, this.activity, lifecycleOwner, event);
    }
}
