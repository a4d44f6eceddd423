/*
 * Wraps an iterator in one of three read-only modes, chosen by the constructor used. Mode 0
 * discards the first count elements of a sequence, mode 1 pairs each element with a running index,
 * and mode 2 yields at most count elements. All three share the remaining counter. Any remove call
 * throws.
 */
package unnamed;

import kotlin.collections.IndexedValue;
import java.util.Iterator;

public final class ConfigurableIterator implements Iterator, FieldSetBase {
    /**
     * 0 skips a prefix, 1 numbers elements and 2 limits the count; it is fixed at construction.
     */
    public final int mode;
    /**
     * In mode 0 this is how many are left to skip, in mode 1 the next index, and in mode 2 how
     * many may still be returned.
     */
    public int remaining;
    public final java.util.Iterator source;

    public ConfigurableIterator(IterableSequence sequence) {
        this.mode = 0;
        java.util.Iterator it = sequence.source.iterator();
        this.source = it;
        this.remaining = sequence.count;
    }

    @Override
    public boolean hasNext() {
        switch (mode) {
            case 0:
                // The skip happens lazily on the first hasNext or next; e.g. count 2 over [a, b,
                // c] discards a and b, leaving only c.
                while (remaining > 0 && source.hasNext()) {
                    source.next();
                    remaining--;
                }
                return source.hasNext();
            case 1:
                return source.hasNext();
            default:
                return remaining > 0 && source.hasNext();
        }
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0:
                while (remaining > 0 && source.hasNext()) {
                    source.next();
                    remaining--;
                }
                return source.next();
            case 1:
                int index = remaining;
                remaining = index + 1;
                // A negative index means the int counter wrapped past Integer.MAX_VALUE.
                if (index < 0) {
                    IndexUtils.throwIndexOverflow();
                    throw null;
                }
                return new IndexedValue(index, source.next());
            default:
                int remaining2 = remaining;
                // Once the limit is used up, next reports no element even if the source has more.
                if (remaining2 == 0) {
                    IteratorUtils.throwNoSuchElement();
                    return null;
                }
                remaining = remaining2 - 1;
                return source.next();
        }
    }

    @Override
    public void remove() {
        switch (mode) {
            case 0: 
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1: 
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The byte argument only selects the limiting mode; its value is never read.
     */
    public ConfigurableIterator(IterableSequence sequence, byte ignoredFlag) {
        this.mode = 2;
        this.remaining = sequence.count;
        this.source = sequence.source.iterator();
    }

    /**
     * remaining keeps its default of 0, so indices start at 0.
     */
    public ConfigurableIterator(java.util.Iterator iterator) {
        this.mode = 1;
        this.source = iterator;
    }
}
