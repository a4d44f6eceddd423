/*
 * Requests an unbounded stream and completes its downstream with the first item, cancelling
 * upstream at that point. The done flag makes every signal after the first terminal event or item
 * a no-op, except that late errors go to AppUtils.propagateError.
 */
package unnamed;

public final class FirstItemSubscriber extends DeferredValueSubscription implements Subscriber2 {
    public Subscription subscription;
    public long remaining;
    public boolean done;

    public FirstItemSubscriber(Subscriber2 subscriber2) {
        super(subscriber2);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionValidation.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            Subscriber2 subscriber2 = this.downstream;
            subscriber2.onSubscribe(this);
            // The downstream gets onSubscribe before the request, so it is ready if items arrive
            // during the request call itself.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void cancel() {
        set(4);
        // The held value is dropped and upstream is cancelled.
        this.value = null;
        this.subscription.cancel();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // Once done is set, by the first item or by a terminal signal, no further onError or
            // onComplete reaches the downstream.
            AppUtils.propagateError(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // remaining starts at 0, so the first item takes this branch; the increment runs only if
        // remaining was set to a non-zero value.
        long j = this.remaining;
        if (j == 0) {
            this.done = true;
            this.subscription.cancel();
            complete(obj);
            return;
        }
        this.remaining = j + 1;
    }
}
