/*
 * Delivers an array of value sources to one observer. With exactly one source, that source is
 * subscribed through a mapping observer. Otherwise a subscription holding one inner observer per
 * source is created and handed to the observer first, so the observer can cancel. Each source is
 * then subscribed to its own inner observer, in array order.
 */
package unnamed;

public final class ConcatSources extends Observable2 {
    public final ValueSource[] sources;
    public final ImageLoader2 scheduler;

    public ConcatSources(ValueSource[] valueSources, ImageLoader2 imageLoader2) {
        this.sources = valueSources;
        this.scheduler = imageLoader2;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        ValueSource[] valueSources = this.sources;
        int length = valueSources.length;
        // A single source takes the shortcut, and no shared subscription is created for it.
        if (length == 1) {
            ValueSource source = valueSources[0];
            MappingObserver mappingObserver = new MappingObserver(observer, new TaggedDelegate(this, 7), 2);
            ((Observable2) source).subscribe(mappingObserver);
            return;
        }
        ZipSubscription zipSubscription = new ZipSubscription(observer, length, this.scheduler);
        // onSubscribe comes before any source is subscribed, so a cancel from the observer is seen
        // by the loop check below.
        observer.onSubscribe(zipSubscription);
        // Subscribing stops as soon as the subscription's count reaches 0, for example after a
        // cancel or an earlier error.
        for (int i = 0; i < length && zipSubscription.get() > 0; i++) {
            ValueSource source2 = valueSources[i];
            if (source2 == null) {
                NullPointerException nullPointerException = new NullPointerException("One of the sources is null");
                // getAndSet(0) lets only the first terminal event through. If the count was still
                // positive, cancelFrom(i) is called and the error goes downstream. Otherwise the
                // error goes to AppUtils.propagateError.
                if (zipSubscription.getAndSet(0) > 0) {
                    zipSubscription.cancelFrom(i);
                    zipSubscription.downstream.onError(nullPointerException);
                    return;
                } else {
                    AppUtils.propagateError(nullPointerException);
                    return;
                }
            }
            ZipInnerObserver innerObserver = zipSubscription.observers[i];
            ((Observable2) source2).subscribe(innerObserver);
        }
    }
}
