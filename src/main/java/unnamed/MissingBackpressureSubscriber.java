/*
 * While requests remain, values go downstream and the outstanding count is reduced by one per
 * value. Null values become an error instead.
 */
package unnamed;

/**
 * Emitter that drops a value (strategy 0) or signals an error (any other strategy)
 * when the downstream has no outstanding requests.
 */
public final class MissingBackpressureSubscriber extends PlaybackEvent {

    /**
     * 0 drops values that arrive with no outstanding request; any other value signals an error.
     */
    public final int strategy;

    public MissingBackpressureSubscriber(Subscriber2 subscriber, int strategy) {
        super(subscriber);
        this.strategy = strategy;
    }

    private final void doNothing() { }

    @Override
    public final void onNext(Object t) {
        // Once cancelled, values are ignored, nulls included.
        if (cancellation.isCancelled()) {
            return;
        }

        if (t == null) {
            signalError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        // get() holds the outstanding request count; zero falls through to the strategy.
        if (get() != 0L) {
            downstream.onNext(t);
            c62.t(this, 1L);
            return;
        }
        switch (strategy) {
            case 0:
                break;
            default: {
                this.signalError(new x33("create: could not emit value due to lack of requests", 0));
            }

        }
    }
}
