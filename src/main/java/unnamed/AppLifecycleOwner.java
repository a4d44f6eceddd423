/*
 * Every instance reports the same shared SharedLifecycle.LIFECYCLE as its lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return SharedLifecycle.LIFECYCLE;
    }
}
