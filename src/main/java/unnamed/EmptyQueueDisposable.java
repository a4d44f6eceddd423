/*
 * An always-empty queue that is also a disposable: clearing and disposing do nothing, polling
 * yields null, and offering is rejected.
 */
package unnamed;

public enum EmptyQueueDisposable implements CombinedFeature {
    INSTANCE,
    NEVER;

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Returns the fixed value 2 whatever mode is asked for.
        return 2;
    }
}
