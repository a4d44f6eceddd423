/*
 * Emits the elements of an array to a Matcher2 subscriber in order, starting at the saved index,
 * and then completes. fastPath sends everything at once. slowPath sends only as many accepted
 * items as have been requested, using the inherited request counter. A null element ends the
 * stream with a NullPointerException, and cancellation stops emission at the next check.
 */
package unnamed;

public final class ArraySubscription extends ArrayQueueSubscription {
    public final Matcher2 subscriber;

    public ArraySubscription(Matcher2 subscriber, Object[] array) {
        super(array);
        this.subscriber = subscriber;
    }

    @Override
    public final void fastPath() {
        Object[] array = this.array;
        int length = array.length;
        Matcher2 subscriber = this.subscriber;
        // Ignores whether the subscriber accepts each item, since no demand is tracked on this
        // path.
        for (int i = this.index; i != length; i++) {
            if (this.cancelled) {
                return;
            }
            Object obj = array[i];
            if (obj == null) {
                subscriber.onError(new NullPointerException("array element is null"));
                return;
            }
            subscriber.accepts(obj);
        }
        if (this.cancelled) {
            return;
        }
        subscriber.onComplete();
    }

    @Override
    public final void slowPath(long j) {
        Object[] array = this.array;
        int length = array.length;
        int i = this.index;
        Matcher2 subscriber = this.subscriber;
        while (true) {
            long j2 = 0;
            while (true) {
                if (j2 != j && i != length) {
                    if (this.cancelled) {
                        return;
                    }
                    Object obj = array[i];
                    if (obj == null) {
                        subscriber.onError(new NullPointerException("array element is null"));
                        return;
                    }
                    // Only accepted items count against demand; a rejected item still advances the
                    // index.
                    if (subscriber.accepts(obj)) {
                        j2++;
                    }
                    i++;
                } else if (i == length) {
                    if (!this.cancelled) {
                        subscriber.onComplete();
                    }
                    return;
                } else {
                    j = get();
                    if (j2 != j) {
                        continue;
                    }
                    // The index is saved before the emitted items are subtracted, so a later round
                    // resumes here; for example, 3 requested and 3 accepted gives addAndGet(-3) ==
                    // 0 and an exit.
                    this.index = i;
                    j = addAndGet(-j2);
                    if (j == 0) {
                        return;
                    }
                    // More items were requested meanwhile: start a new round.
                    break;
                }
            }
        }
    }
}
