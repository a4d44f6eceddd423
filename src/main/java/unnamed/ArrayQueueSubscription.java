/*
 * Hands out the elements of a fixed array one at a time. Consumers either pull them with poll() or
 * get them pushed by the subclass's fastPath/slowPath once demand arrives. index is the cursor
 * shared by poll, isEmpty and clear. request adds to the outstanding count, and only the call that
 * raises it from zero starts emission.
 */
package unnamed;

public abstract class ArrayQueueSubscription extends UnboundedSubscriptionCounter {
    public final Object[] array;
    public int index;
    public volatile boolean cancelled;

    public ArrayQueueSubscription(Object[] array) {
        this.array = array;
    }

    @Override
    public final int requestFusion(int i) {
        // Returns mode 1 whatever mode i is asked for.
        return 1;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final Object poll() {
        int i = this.index;
        Object[] objs = this.array;
        if (i == objs.length) {
            return null;
        }

        this.index = i + 1;
        Object obj = objs[i];
        NullChecks.requireNonNull(obj, "array element is null");
        return obj;
    }

    @Override
    public final boolean isEmpty() {
        int i = this.index;
        Object[] objs = this.array;
        if (i == objs.length) {
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        // Moving the cursor to the end makes poll return null and isEmpty return true without
        // touching the array.
        index = array.length;
    }

    @Override
    public final void request(long j) {
        if (SubscriptionHelper.validate(j) && BackpressureHelper.getAndAddRequest(this, j) == 0) {
            if (j == Long.MAX_VALUE) {
                // Long.MAX_VALUE means unbounded demand, so the subclass can emit without
                // counting.
                fastPath();
            } else {
                slowPath(j);
            }
        }
    }

    public abstract void fastPath();

    public abstract void slowPath(long j);
}
