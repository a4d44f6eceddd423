/*
 * Serves as an on-subscribe callback that connects an incoming subscriber to a source in one of
 * four ways, chosen by the switcher fixed at construction. arg0 holds the source Observable or a
 * ValueSingle, and the shared arg1 handler is passed on or cast differently in each case.
 */
package unnamed;

import rx.Observable;

public final class SubscribeDispatcher implements LazyMessageMarker {
    public final int switcher;
    public final Object arg0;
    public final ActivityResultHandler arg1;

    public SubscribeDispatcher(Object obj, ActivityResultHandler activityResultHandler, int i) {
        this.switcher = i;
        this.arg0 = obj;
        this.arg1 = activityResultHandler;
    }

    @Override
    public final void call(Object obj) {
        switch (this.switcher) {
            case 0:
                Subscriber3 subscriber = (Subscriber3) obj;
                SwitchingSubscriber switchIfEmptySubscriber = new SwitchingSubscriber(subscriber);
                SubscriptionOperator subscriptionSubscriber = new SubscriptionOperator(switchIfEmptySubscriber, this.arg1);
                // The wrapping subscriber and its inner subscriber are both registered with the
                // downstream subscriber, and the producer is installed before any subscription to
                // the source.
                subscriber.add(subscriptionSubscriber);
                subscriber.add(subscriptionSubscriber.subscriber);
                subscriber.setProducer(new TaggedDelegate(subscriptionSubscriber, 10));
                // Subscription to the source is skipped when the downstream has already
                // unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    ((Observable) this.arg0).subscribe(subscriptionSubscriber);
                }
                return;
            case 1:
                Subscriber3 subscriber2 = (Subscriber3) obj;
                ThrottledFilterSubscriber throttledFilterOperation = new ThrottledFilterSubscriber(subscriber2, (TitleFilter) this.arg1);
                // The filtering subscriber is registered with the downstream before it subscribes
                // to the source.
                subscriber2.add(throttledFilterOperation);
                ((Observable) this.arg0).subscribe(throttledFilterOperation);
                return;
            case 2:
                Subscriber3 subscriber3 = (Subscriber3) obj;
                // The handler maps the value wrapped in arg0 to the next Observable.
                Observable call = (Observable) this.arg1.callForResult(((ValueSingle) this.arg0).value);
                if (call instanceof ValueSingle) {
                    Object value = ((ValueSingle) call).value;
                    // When that Observable is itself a ValueSingle, its value is delivered
                    // directly through a producer instead of by subscribing, and STRONG_MODE picks
                    // which producer type is used.
                    subscriber3.setProducer(ValueSingle.STRONG_MODE ? new SingleItemProducer(subscriber3, value) : new NetworkStateMonitor(subscriber3, value));
                } else {
                    // Otherwise the downstream subscriber is attached to the returned Observable
                    // through a SwitchingSubscriber.
                    SwitchingSubscriber rxSubscriber = new SwitchingSubscriber(subscriber3, subscriber3);
                    call.subscribe(rxSubscriber);
                }
                return;
            default:
                Subscriber3 subscriber4 = (Subscriber3) obj;
                // Installs a ZipProducer built from the subscriber and both stored arguments,
                // without subscribing to anything here.
                subscriber4.setProducer(new ZipProducer(subscriber4, this.arg0, this.arg1));
                return;
        }
    }
}
