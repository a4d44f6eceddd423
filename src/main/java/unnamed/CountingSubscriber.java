/*
 * Inner subscriber that counts the items it forwards to its parent SubscriptionOperator and
 * reports that count to the parent's arbiter when it completes. Errors go into the parent's shared
 * error reference. Completion clears the parent's active flag and then triggers a drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CountingSubscriber extends Subscriber3 {
    public final SubscriptionOperator parent;
    public long receivedCount = 0L;

    public CountingSubscriber(final SubscriptionOperator parent) {
        this.parent = parent;
    }

    @Override
    public final void onCompleted() {
        final SubscriptionOperator parent = this.parent;
        final long receivedCount = this.receivedCount;
        // Only a non-zero count is reported, so an inner source that emitted nothing never calls
        // produced.
        if (receivedCount != 0L) {
            parent.arbiter.produced(receivedCount);
        }
        parent.active = false;
        parent.drain();
    }

    @Override
    public final void onError(final Throwable t) {
        final SubscriptionOperator parent = this.parent;
        final AtomicReference errors = parent.errors;
        // If add returns false, the error is passed to AppUtils.propagateError and the parent is
        // not unsubscribed here.
        if (!ErrorAccumulator.add(errors, t)) {
            AppUtils.propagateError(t);
            return;
        }
        final Throwable terminal = ErrorAccumulator.terminate(errors);
        // The downstream receives the terminal error only when terminate returns something other
        // than the TERMINATED marker.
        if (terminal != ErrorAccumulator.TERMINATED) {
            parent.actual.onError(terminal);
        }
        parent.unsubscribe();
    }

    @Override
    public final void onNext(final Object o) {
        // The count is raised before forwarding, so it already includes this item when completion
        // reports it.
        ++this.receivedCount;
        this.parent.innerNext(o);
    }

    @Override
    public final void setProducer(final NetworkListener networkListener) {
        this.parent.arbiter.setProducer(networkListener);
    }
}
