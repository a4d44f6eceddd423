/*
 * Subscription that delivers one stored item to a FlowSubscriber and then completes it.
 */
package unnamed;

public final class SingleItemSubscription implements Subscription {
    public final Object item;
    public boolean requested;
    public final FlowSubscriber subscriber;

    public SingleItemSubscription(FlowSubscriber subscriber2, Object obj) {
        this.item = obj;
        this.subscriber = subscriber2;
    }

    @Override
    public final void cancel() {
    }

    // Emits the single item and completes on the first positive request.
    @Override
    public final void request(long j) {
        // The requested flag makes every later request a no-op, and a zero or negative request is
        // ignored, so the item goes out at most once.
        if (j > 0 && !this.requested) {
            this.requested = true;
            this.subscriber.onNext(this.item);
            this.subscriber.onComplete();
        }
    }
}
