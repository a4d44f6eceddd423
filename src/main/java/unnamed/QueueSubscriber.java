/*
 * Latest-value emitter: onNext stores each item in a single AtomicReference, replacing any item
 * not yet delivered, and drain hands it downstream while the inherited requested count allows.
 * drainCount lets only one thread run the loop; calls arriving meanwhile raise the count and make
 * the loop run again. drain emits the error or completion once done is set and no item is left.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps only the most recent item and hands it downstream as requests allow.
 */
public final class QueueSubscriber extends PlaybackEvent {
    public final AtomicInteger drainCount = new AtomicInteger();
    public volatile boolean done;
    public Throwable error;
    public final AtomicReference item = new AtomicReference();

    public QueueSubscriber(Subscriber2 downstream) {
        super(downstream);
    }
    
    public final void drain() {
        if (drainCount.getAndIncrement() == 0) {
            Subscriber2 s = subscriber;
            AtomicReference q = item;
            int missed = 1;
            do {
                long e = 0L;
                long r = get();
                while (e != r) {
                    if (disposable.isDisposed()) {
                        q.lazySet(null);
                        return;
                    }
                    boolean d = done;
                    // getAndSet takes the item and empties the slot, so each item is delivered at
                    // most once.
                    Object v = q.getAndSet(null);
                    boolean empty = v == null;
                    if (d && empty) {
                        Throwable ex = error;
                        if (ex != null) {
                            signalError(ex);
                        } else {
                            signalComplete();
                        }
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    
                    s.onNext(v);
                    
                    e++;
                }
                
                // With demand used up, the loop still checks for termination, so a finished stream
                // with no pending item completes even when nothing is requested.
                if (e == r) {
                    if (disposable.isDisposed()) {
                        q.lazySet(null);
                        return;
                    }
                    boolean d = done;
                    boolean empty = q.get() == null;
                    if (d && empty) {
                        Throwable ex = error;
                        if (ex != null) {
                            signalError(ex);
                        } else {
                            signalComplete();
                        }
                        return;
                    }
                }
                
                if (e != 0) {
                    // Subtracts the delivered count from the requested amount.
                    BackpressureHelper.produced(this, e);
                }
                
                missed = drainCount.addAndGet(-missed);
            } while (missed != 0);
        }
    }

    @Override
    public final boolean tryOnError(Throwable e) {
        if (done || disposable.isDisposed()) {
            return false;
        }
        error = e;
        done = true;
        drain();
        return true;
    }
    @Override
    public final void drainOnRequest() {
        drain();
    }

    @Override
    public final void onNext(Object t) {
        if (done || disposable.isDisposed()) {
            return;
        }
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // Overwriting drops the older item: if A and B arrive while nothing is requested, a later
        // demand of one delivers only B.
        item.set(t);
        drain();
    }

    @Override
    public final void cancelSignal() {
        // The item is dropped only when no drain is running; otherwise the increment makes that
        // drain loop again.
        if (drainCount.getAndIncrement() == 0) {
            item.lazySet(null);
        }
    }
}
