/*
 * Subscribes a child to an upstream Emitter with one of three strategies chosen by kind, each
 * passing the stored int on to the subscriber it creates. Kind 0 first tries
 * TaskUtils.tryScalarMap with the io executor and only when that returns false subscribes through
 * a MapSubscriber. Kind 1 expands an Iterable result, calling a Callable source right away where
 * it can; every other kind goes through a BufferedSubscriber.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class CallableSource extends UpstreamOperator {

    public final int kind;
    public final int defaultValue;

    public CallableSource(Emitter source, int defaultValue, int kind) {
        super(source);
        this.kind = kind;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(Subscriber2 child) {
        int kind = this.kind;
        int defaultValue = this.defaultValue;
        Emitter source = this.source;
        switch (kind) {
            case 0 -> {
                if (!TaskUtils.tryScalarMap(source, child, AppUtils2.ioExecutor)) {
                    source.subscribe(new MapSubscriber(child, defaultValue));
                }
            }
            case 1 -> {
                // A Callable source is evaluated here on the subscribing thread, and its result is
                // walked directly as an Iterable instead of through a FlattenIterableSubscriber.
                if (source instanceof Callable<?> callable) {
                    Object call;
                    Iterator<?> it;
                    try {
                        call = callable.call();
                        // The iterator is created inside the try, so a failing iterator() call, or
                        // a ClassCastException from a non-Iterable result, reaches the child as an
                        // error just like a failing call().
                        it = call == null ? null : ((Iterable<?>) call).iterator();
                    } catch (Throwable e) {
                        PreferenceHelper.rethrowFatal(e);
                        EmptySubscription.error(e, child);
                        return;
                    }
                    // A null result completes the child without emitting anything
                    if (call == null) {
                        EmptySubscription.complete(child);
                    } else {
                        ObservableSubscriber.subscribeIterator(child, it);
                    }
                } else {
                    source.subscribe(new FlattenIterableSubscriber(child, defaultValue));
                }
            }
            default -> source.subscribe(new BufferedSubscriber(child, defaultValue));
        }
    }
}
