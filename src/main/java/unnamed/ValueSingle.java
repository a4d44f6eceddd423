package unnamed;

import rx.Observable;
import rx.internal.producers.SingleProducer;

/** An observable of one value (RxJava's just), keeping the value, under the name its callers use. */
public class ValueSingle<T> extends Observable<T> {
    public final T value;

    public ValueSingle(final T value) {
        super(subscriber -> subscriber.setProducer(new SingleProducer<T>(subscriber, value)));
        this.value = value;
    }
}
