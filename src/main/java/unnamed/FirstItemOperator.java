/*
 * Wraps an upstream source so that each subscriber is subscribed to it through a
 * FirstItemSubscriber wrapping that subscriber.
 */
package unnamed;

public final class FirstItemOperator extends UpstreamOperator {
    public FirstItemOperator(CallableSource source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Subscriber2 subscriber) {
        this.source.subscribe(new FirstItemSubscriber(subscriber));
    }
}
