/*
 * When subscribed, maps one fixed item to a publisher and relays that publisher to the subscriber.
 * A throwing mapper or a null result is delivered as an error signal instead. A source that is
 * also a Callable is read synchronously rather than subscribed.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FlatMapCallableProducer extends Emitter {
    public final Object item;
    public final Function3 mapper;

    public FlatMapCallableProducer(Object obj, Function3 function3) {
        this.item = obj;
        this.mapper = function3;
    }

    @Override
    public final void doSubscribe(Subscriber2 subscriber2) {
        PublisherSource source;
        try {
            Object apply = this.mapper.apply(this.item);
            AppUtils5.requireNotNull(apply, "The mapper returned a null Publisher");
            source = (PublisherSource) apply;
        } catch (Throwable th) {
            EmptySubscription.error(th, subscriber2);
            return;
        }
        // A Callable source skips a real subscription: a null result completes at once, and any
        // other value is wrapped in a SingleValueSubscription that hands it to the subscriber.
        if (source instanceof Callable) {
            Object obj;
            try {
                obj = ((Callable) source).call();
            } catch (Throwable th2) {
                PreferenceHelper.rethrowFatal(th2);
                EmptySubscription.error(th2, subscriber2);
                return;
            }
            if (obj == null) {
                EmptySubscription.complete(subscriber2);
                return;
            }
            subscriber2.onSubscribe(new SingleValueSubscription(subscriber2, obj));
            return;
        }
        source.subscribe(subscriber2);
    }
}
