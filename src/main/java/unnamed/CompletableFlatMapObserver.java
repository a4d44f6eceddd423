/*
 * Maps each upstream item to an inner source and waits for all of them, using its own
 * AtomicInteger value as the count of sources still running. The upstream holds one count and
 * every item adds one, so the downstream finishes only when the count reaches zero. A failure
 * disposes the upstream and the tracked inner observers and zeroes the count.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableFlatMapObserver extends AtomicInteger implements ly0, be3 {
    public final if0 downstream;
    public final pk errors;
    public final kh0 observers;
    public final ey3 mapper;
    public volatile boolean disposed;
    public ly0 upstream;

    public CompletableFlatMapObserver(if0 actual, ey3 mapper) {
        this.downstream = actual;
        this.mapper = mapper;
        errors = new pk();
        observers = new kh0();
        // one pending count for the upstream itself; each inner source adds one
        lazySet(1);
    }

    @Override
    public void a(ly0 d) {
        if (py0.g(this.upstream, d)) {
            this.upstream = d;
            downstream.a(this);
        }
    }

    @Override
    public void onNext(Object t) {
        mf0 cs;

        try {
            Object v = mapper.apply(t);
            vm5.o(v, "The mapper returned a null CompletableSource");
            cs = (mf0)v;
        } catch (Throwable ex) {
            wh4.S(ex);
            upstream.dispose();
            onError(ex);
            return;
        }

        // Counted before subscribing, so an inner source that completes at once cannot bring the
        // count to zero while the upstream is still active.
        getAndIncrement();

        lm1 inner = new lm1(this, 2);
        if (!disposed) {
            if (observers.a(inner)) {
                ((af0)cs).d(inner);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        pk errs = errors;
        errs.getClass();
        if (ta1.a(errs, e)) {
            dispose();
            // Only a caller that finds the count above zero sends onError. A later onComplete then
            // decrements to -1, not 0, and sends nothing.
            if (getAndSet(0) > 0) {
                Throwable ex = ta1.b(errs);

                downstream.onError(ex);
            }
        } else {
            a83.T(e);
        }
    }

    @Override
    public void onComplete() {
        // For example, with two items the count goes 1, 2, 3. Both inners completing bring it to
        // 1, and the upstream completing brings it to 0, which completes the downstream.
        if (decrementAndGet() == 0) {
            Throwable ex = ta1.b(errors);
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override
    public void dispose() {
        // The flag is set first, so any onNext that follows skips subscribing new inners.
        disposed = true;
        upstream.dispose();
        observers.dispose();
    }
}
