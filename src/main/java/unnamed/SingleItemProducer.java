/*
 * Producer of exactly one value: the first positive request delivers it and then completes, and
 * the AtomicBoolean flag turns every later request into a no-op.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleItemProducer extends AtomicBoolean implements NetworkListener {
    public final Subscriber3 subscriber;
    public final Object value;

    public SingleItemProducer(Subscriber3 subscriber3, Object obj) {
        this.subscriber = subscriber3;
        this.value = obj;
    }

    @Override
    public final void request(long j) {
        // A negative n goes to ErrorReporter.illegalArgument, while zero is ignored and leaves the
        // value undelivered.
        if (j < 0) {
            ErrorReporter.illegalArgument("n >= 0 required");
        } else if (j != 0 && compareAndSet(false, true)) {
            Subscriber3 subscriber3 = this.subscriber;
            if (!subscriber3.isUnsubscribed()) {
                Object obj = this.value;
                try {
                    subscriber3.onNext(obj);
                } catch (Throwable th) {
                    // If onNext throws, the error goes to CacheStrategy.reportError and
                    // onCompleted is never called.
                    CacheStrategy.reportError(th, subscriber3, obj);
                    return;
                }
                if (!subscriber3.isUnsubscribed()) {
                    subscriber3.onCompleted();
                }
            }
        }
    }
}
