/*
 * Keeps one replaceable subscription in an atomic reference; setSubscription swaps in a subscriber
 * and unsubscribes whatever it replaced.
 */
package unnamed;

public final class SubscriptionHolder implements Subscription2 {
    public final SubscriptionReference arbiter = new SubscriptionReference();

    public final void setSubscription(Subscriber3 subscriber) {
        // Loops because compareAndSet fails when another thread has changed the reference in the
        // meantime.
        while (true) {
            SubscriptionReference reference = this.arbiter;
            Subscription2 subscription = (Subscription2) reference.get();
            // The empty marker means the holder is already unsubscribed, so the new subscriber is
            // cancelled rather than stored.
            if (subscription == EmptySubscription2.INSTANCE) {
                subscriber.unsubscribe();
                return;
            } else if (reference.compareAndSet(subscription, subscriber)) {
                if (subscription != null) {
                    subscription.unsubscribe();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.arbiter.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        this.arbiter.unsubscribe();
    }
}
