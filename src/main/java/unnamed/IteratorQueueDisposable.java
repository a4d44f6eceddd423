/*
 * Items come only from the iterator, so offer is rejected. Clearing and exhaustion both set done,
 * and dispose only raises a volatile flag that this class never reads.
 */
package unnamed;

import java.util.Iterator;

/**
 * Fused queue that hands out the items of an iterator, one per poll.
 */
public final class IteratorQueueDisposable implements CombinedFeature {
    public final RxObserver parent;

    public final Iterator iterator;

    public volatile boolean disposed;

    public boolean fusionRequested;
    public boolean done;
    public boolean started;

    public IteratorQueueDisposable(RxObserver parent, Iterator iterator) {
        this.parent = parent;
        this.iterator = iterator;
    }

    @Override
    public Object poll() {
        if (done) {
            return null;
        }
        // The first poll skips hasNext and calls next directly, so the iterator must hold at least
        // one item; e.g. over [a, b], polls return a, then b, then null.
        if (!started) {
            started = true;
        } else
            if (!iterator.hasNext()) {
            done = true;
            return null;
        }

        Object next = iterator.next();
        AppUtils5.requireNotNull(next, "The iterator returned a null value");
        return next;
    }

    @Override
    public boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty until a poll finds the iterator exhausted.
        return done;
    }

    @Override
    public void clear() {
        done = true;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public int requestFusion(int mode) {
        fusionRequested = true;
        // Grants mode 1 whatever mode was requested.
        return 1;
    }
}
