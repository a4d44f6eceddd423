/*
 * Filters items with a predicate. onNext asks for one replacement item for each item that accepts
 * rejects. poll drains queued values until one passes the predicate or the queue returns null.
 */
package unnamed;

public final class fm1 extends BaseSubscriber {

    public final Predicate2 predicate;

    public fm1(Matcher2 actual, Predicate2 predicate) {
        super(actual);
        this.predicate = predicate;
    }

    @Override
    public final boolean accepts(Object t) {
        if (d) {
            return false;
        }

        // With a non-zero mode the item is passed on as null without testing.
        if (e != 0) {
            return a.accepts(null);
        }

        boolean passed;

        try {
            passed = predicate.test(t);
        } catch (Throwable ex) {
            a(ex);
            return true;
        }

        if (passed) {
            return a.accepts(t);
        }
        return false;
    }

    @Override
    public final void onNext(Object t) {
        if (!accepts(t)) {
            // A rejected item is replaced by requesting one more, keeping the requested count
            // intact.
            b.request(1L);
        }
    }

    @Override
    public final Object poll() {
        gx3 qs = c;

        for (;;) {
            Object v = qs.poll();
            // Null means the queue has nothing left for now, so null is returned to the caller.
            if (v == null) {
                return null;
            }

            if (predicate.test(v)) {
                return v;
            }

            // In mode 2, each value the predicate rejects is followed by a request for one more.
            if (e == 2) {
                qs.request(1L);
            }
        }
    }
}
