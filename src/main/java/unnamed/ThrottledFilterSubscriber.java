/*
 * Subscriber with two modes, chosen by constructor. Mode 0 forwards only items that pass a
 * predicate and keeps upstream demand in step by requesting one more for each rejected item. Mode
 * 1 defers every signal through a scheduler worker: items and completion wait 3000 ms, and errors
 * go with no delay.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ThrottledFilterSubscriber extends Subscriber3 {
    public final int kind;
    public final Subscriber3 child;
    public final Object helper;
    public boolean done;

    public ThrottledFilterSubscriber(Subscriber3 child, FilterFunction predicate) {
        super();
        this.kind = 0;
        this.child = child;
        this.helper = predicate;
        // Starts with nothing requested; demand comes from the child once setProducer forwards the
        // producer to it.
        request(0L);
    }

    @Override
    public final void onCompleted() {
        switch (this.kind) {
            case 0:
                if (!this.done) {
                    this.child.onCompleted();
                }
                return;
            default:
                ((SchedulerWrapper) this.helper).scheduleTaskAfter(new DelayedCompletion(this), 3000L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.kind;
        Object obj = this.helper;
        switch (i) {
            case 0:
                // done makes the first error terminal. Later errors and completion no longer reach
                // the child, and extra errors go to AppUtils.propagateError.
                if (!done) {
                    done = true;
                    this.child.onError(th);
                    return;
                }
                AppUtils.propagateError(th);
                return;
            default:
                SchedulerWrapper worker = (SchedulerWrapper) obj;
                // Errors are scheduled without delay, so they can reach the child before items
                // that are still waiting out their 3000 ms.
                worker.scheduleTask(new DelayedSignal(this, th, 0));
        }
    }

    @Override
    public final void onNext(Object obj) {
        boolean z;
        int i = this.kind;
        Object obj2 = this.helper;
        switch (i) {
            case 0:
                try {
                    z = (Boolean) ((FilterFunction) obj2).apply(obj);
                } catch (Throwable th) {
                    // A predicate failure unsubscribes from upstream, tags the error with the
                    // offending item and ends the stream through onError.
                    FatalErrors.throwIfFatal(th);
                    unsubscribe();
                    ErrorValues.attachValue(obj, th);
                    onError(th);
                    return;
                }
                if (z) {
                    this.child.onNext(obj);
                } else {
                    // Requests a replacement for the dropped item, so the child's requested count
                    // is still met.
                    request(1L);
                }
                return;
            default:
                ((SchedulerWrapper) obj2).scheduleTaskAfter(new DelayedSignal(this, obj, 1), 3000L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void setProducer(NetworkListener producer) {
        switch (this.kind) {
            case 0:
                super.setProducer(producer);
                this.child.setProducer(producer);
                return;
            default:
                super.setProducer(producer);
                return;
        }
    }

    public ThrottledFilterSubscriber(OperatorAdapter operator, Subscriber3 subscriber, SchedulerWrapper scheduler, Subscriber3 child) {
        super(subscriber, true);
        this.kind = 1;
        this.helper = scheduler;
        this.child = child;
    }
}
