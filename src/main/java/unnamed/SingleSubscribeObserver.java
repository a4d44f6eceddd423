/*
 * Moves the delivery of a result onto another scheduler. It stores a success value, an error or
 * completion from upstream, then schedules itself, and run forwards the stored signal to the
 * downstream observer. The AtomicReference it extends holds the current disposable: first the
 * upstream subscription, then the scheduled task, so dispose cancels whichever one is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeObserver extends AtomicReference implements ResultObserver, Disposable, Runnable {
    public final Scheduler scheduler;
    public final ResultObserver downstream;
    public Object value;
    public Throwable error;

    public SingleSubscribeObserver(final ResultObserver downstream, final Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(final Disposable d) {
        // Only the first subscription is accepted. Downstream receives this object, so its dispose
        // reaches both upstream and the scheduled task.
        if (DisposableRefs.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableRefs.dispose(this);
    }

    @Override
    public final void onSuccess(Object value) {
        this.value = value;
        // The value is stored before scheduling so that run can see it; the scheduled task then
        // replaces the upstream disposable.
        DisposableRefs.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public final void onError(final Throwable e) {
        error = e;
        DisposableRefs.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public final void onComplete() {
        DisposableRefs.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public final void run() {
        // An error wins over a value, and a null value means completion. The fields are cleared
        // before forwarding so no references are kept.
        final Throwable ex = error;
        Object v;

        if (ex != null) {
            error = null;
            downstream.onError(ex);
        } else {
            v = value;
            if (v != null) {
                value = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }

}
