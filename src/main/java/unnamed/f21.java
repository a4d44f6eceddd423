/*
 * Sequence over a ValueIterable that chains skip and limit without iterating. drop and take
 * combine the new count with the stored one into a fresh object over the same source. iterator
 * uses a different ConfigurableIterator constructor for each kind.
 */
package unnamed;

import java.util.Iterator;

public final class f21 implements ValueIterable, g21 {
    public final int count;
    public final ValueIterable source;
    // 0 skips the first count elements of source, 1 keeps at most count of them
    public final int kind;

    /**
     * Both kinds reject a negative count the same way, and the constructor ends in a throw.
     */
    public f21(ValueIterable source, int count, int mode) {
        this.kind = mode;
        switch (mode) {
            case 1:
                this.source = source;
                this.count = count;
                if (this.count < 0) {
                    Failures.fail(t2.i("count must be non-negative, but was ", count, '.'));
                    throw null;
                }
                break;
            default:
                this.source = source;
                this.count = count;
                if (this.count < 0) {
                    Failures.fail(t2.i("count must be non-negative, but was ", count, '.'));
                    throw null;
                }
                break;
        }
    }

    @Override
    public ValueIterable drop(int i) {
        switch (kind) {
            case 0:
                // Skipping i after skipping count is a single skip of count + i, so 3 then 2 gives
                // f21(source, 5, 0).
                int i3 = count + i;
                // an overflowing count wraps this sequence instead of merging the counts
                return i3 < 0 ? new f21(this, i, 0) : new f21(source, i3, 0);
            default:
                // After keeping count elements, dropping i or more leaves c51.a; otherwise source,
                // i and count go to vr4.
                return i >= count ? c51.a : new vr4(source, i, count);
        }
    }

    @Override
    public ValueIterable take(int n) {
        switch (kind) {
            case 0:
                int newCount = count + n;
                // Example: skip 2 then take 3 passes source, 2 and 5 to vr4; a sum below 0 instead
                // wraps this in a kind 1 f21.
                return newCount < 0 ? new f21(this, n, 1) : new vr4(source, count, newCount);
            default:
                // An n below count narrows the limit, so 5 then 3 gives f21(source, 3, 1); a
                // larger or equal n returns this unchanged.
                return n < count ? new f21(source, n, 1) : this;
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new ConfigurableIterator(this);
            default:
                return new ConfigurableIterator(this, (byte) 0);
        }
    }
}
