/*
 * Delivers one value to a SingleEmitter as a run-once task. Its AtomicInteger state guards against
 * delivering twice: 0 is ready, 1 is handed to a poller, 2 is emitting, and 3 is done or disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SubscribeRunnable extends AtomicInteger implements CombinedFeature, Runnable {
    public final SingleEmitter emitter;
    public final Object value;

    public SubscribeRunnable(SingleEmitter singleEmitter, Object obj) {
        this.emitter = singleEmitter;
        this.value = obj;
    }

    /**
     * The request is accepted only when bit 1 is set. The state then becomes 1, so poll hands out
     * the value once. Any other mode returns 0.
     */
    @Override
    public final int c(int i) {
        if ((i & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }

    @Override
    public final void clear() {
        lazySet(3);
    }

    @Override
    public final void dispose() {
        set(3);
    }

    @Override
    public final boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        if (get() != 1) {
            return null;
        }
        lazySet(3);
        return this.value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The compareAndSet from 0 to 2 lets only one run emit, and it skips emitting after poll
        // mode or dispose.
        if (get() == 0 && compareAndSet(0, 2)) {
            Object obj = this.value;
            SingleEmitter singleEmitter = this.emitter;
            singleEmitter.onNext(obj);
            // If dispose or clear moved the state away from 2 during onNext, onComplete is
            // skipped.
            if (get() == 2) {
                lazySet(3);
                this.emitter.onComplete();
            }
        }
    }
}
