/*
 * Lifecycle observer whose start, stop and destroy callbacks all do nothing.
 */
package unnamed;

public final class NoOpLifecycleObserver implements LifecycleObserver2 {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
