/*
 * Turns a stream into one result for a DownstreamObserver. It asks upstream for unbounded demand,
 * passes the first item to onSuccess and cancels upstream, or forwards onComplete or onError when
 * no item comes. The done flag keeps downstream to one terminal signal.
 */
package unnamed;

public final class FirstElementSubscriber implements Subscriber2, DisposableResource {
    public final DownstreamObserver downstream;
   
    public Subscription subscription;

    public long requested;

    public boolean done;

    public FirstElementSubscriber(DownstreamObserver downstream) { this.downstream = downstream; }

    @Override
    public final void onSubscribe(Subscription subscription){
        // Fields and demand are set only when setOnce accepts; downstream gets this as its handle
        // before the request, so it can dispose before any item arrives.
        if(SubscriptionChecks.setOnce(this.subscription, subscription)){
            this.subscription = subscription;
            downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void dispose() {
        subscription.cancel();
        subscription = SubscriptionChecks.CANCELLED;
    }

    @Override
    public final void onComplete(
    ) {
        // Completion with no item sends onComplete; after onSuccess, done blocks it.
        subscription = SubscriptionChecks.CANCELLED;
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(
    Throwable t) {
        if (done) {
            // An error after a terminal signal cannot reach downstream, so it is handed to
            // AppUtils.propagateError.
            AppUtils.propagateError(t);
            return;
        }
        done = true;
        subscription = SubscriptionChecks.CANCELLED;
        downstream.onError(t);
    }

    @Override
    public final void onNext(
            Object t){
        long c;
        if (done) {
            return;
        }
        c = requested;
        // the first item completes the downstream and cancels the upstream
        if (c == 0) {
            done = true;
            subscription.cancel();
            subscription = SubscriptionChecks.CANCELLED;
            downstream.onSuccess(t);
        } else {
            requested = c + 1;
        }
    }
}
