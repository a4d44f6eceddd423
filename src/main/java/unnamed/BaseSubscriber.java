/*
 * Relays a reactive stream from an upstream subscription to a downstream subscriber while also
 * serving as that subscriber's subscription and fusable queue. onSubscribe stores the upstream,
 * keeps it as a queue when it is one, and then hands this object downstream. After that, request,
 * cancel, clear and isEmpty forward to what was stored. The done flag lets only the first terminal
 * signal reach the downstream.
 */
package unnamed;

public abstract class BaseSubscriber implements Subscriber2, QueueSubscription {

    public final Subscriber2 actual;
    public QueueSubscription queueSubscription;
    public boolean done;
    public int sourceMode;
    public Subscription upstream;

    public BaseSubscriber(Subscriber2 actual) {
        this.actual = actual;
    }

    @Override
    public int requestFusion(int i) {
        QueueFuseable queueFuseable = queueSubscription;
        if ((i & 4) != 0 || queueFuseable == null) {
            return 0;
        }
        int requestFusion = queueFuseable.requestFusion(i);
        if (requestFusion != 0) {
            sourceMode = requestFusion;
        }
        return requestFusion;
    }

    @Override
    public final void cancel() {
        upstream.cancel();
    }

    @Override
    public final void clear() {
        // Relies on the upstream having been a QueueSubscription; queueSubscription stays null
        // otherwise.
        queueSubscription.clear();
    }

    @Override
    public final boolean isEmpty() {
        return queueSubscription.isEmpty();
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        actual.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        // An error after termination goes to the global error path, not downstream.
        if (done) {
            AppUtils.propagateError(th);
            return;
        }
        done = true;
        actual.onError(th);
    }

    @Override
    public final void request(long j) {
        upstream.request(j);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only a subscription accepted by validate is stored and announced downstream; a rejected
        // one changes nothing.
        if (SubscriptionHelper.validate(upstream, subscription)) {
            upstream = subscription;
            if (subscription instanceof QueueSubscription) {
                queueSubscription = (QueueSubscription) subscription;
            }
            actual.onSubscribe(this);
        }
    }
}
