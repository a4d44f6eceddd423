package unnamed;

/**
 * Forwards values downstream and lowers the outstanding request count kept in this object by one
 * for each value. A null value is turned into a NullPointerException error instead of being
 * forwarded.
 */
public final class NonNullOnNextSubscriber extends PlaybackEvent {
    public NonNullOnNextSubscriber(Subscriber2 downstream) {
        super(downstream);
    }

    @Override
    public final void onNext(Object obj) {
        // Once disposed, values are dropped silently.
        if (disposable.isDisposed()) {
            return;
        }
        if (obj != null) {
            this.downstream.onNext(obj);
            // consume one unit of the outstanding request count
            long j;
            // This compare-and-set loop lowers the count by exactly one, retrying if another
            // thread changed it in between. Once the count is 0 it stays there instead of going
            // negative; for example, 3 becomes 2, and 0 stays 0.
            do {
                j = get();
                if (j == 0) {
                    return;
                }
            } while (!compareAndSet(j, j - 1));
            return;
        }
        signalError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
    }
}
