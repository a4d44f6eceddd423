/*
 * Lifecycle listener that ignores start and stop and, on destroy, detaches its lifecycle from the
 * owner.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleRemover implements LifecycleListener2 {
    public final ar0 owner;
    public final Lifecycle lifecycle;

    public LifecycleRemover(ar0 owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
         // Calls remove on the owner's field a with the stored lifecycle.
         owner.a.remove(lifecycle);
    }
}
