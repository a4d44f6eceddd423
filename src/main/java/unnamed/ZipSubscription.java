/*
 * Coordinates a zip over count sources. It builds one l03 inner per source, each given its index,
 * and a values array with one slot per source. The AtomicInteger value starts at count, and
 * dispose sets it to 0. cancelFrom passes every inner except the given index to py0.a.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipSubscription extends AtomicInteger implements ly0 {
    public final ImageLoader2 zipper;
    public final d03 downstream;
    public final l03[] inners;
    public final Object[] values;

    public ZipSubscription(d03 actual, int count, ImageLoader2 zipper) {
        super(count);
        this.downstream = actual;
        this.zipper = zipper;
        l03[] created = new l03[count];
        for (int i = 0; i < count; i++) {
            created[i] = new l03(this, i);
        }
        this.inners = created;
        this.values = new Object[count];
    }

    public final void cancelFrom(int index) {
        l03[] inners = this.inners;
        int n = inners.length;
        l03 inner;
        for (int i = 0; i < index; i++) {
            inner = inners[i];
            // getClass() throws NullPointerException on a null inner before py0.a receives it.
            inner.getClass();
            py0.a(inner);
        }
        // skips the inner at the given index
        for (int i = index + 1; i < n; i++) {
            inner = inners[i];
            inner.getClass();
            py0.a(inner);
        }
    }

    @Override
    public final void dispose() {
        // getAndSet(0) lets only the first call that sees a positive value act; later or
        // concurrent calls read 0 and do nothing.
        if (this.getAndSet(0) > 0) {
            l03[] inners = this.inners;
            for (int i = 0, n = inners.length; i < n; i++) {
                l03 inner = inners[i];
                inner.getClass();
                py0.a(inner);
            }
        }
    }
}
