/*
 * Base of an immutable bag that stores each distinct element with a count. Its elementSet is built
 * lazily and cached, yields MultisetEntry objects, and copying, iteration, hashing and toString
 * all run over it. contains and equals read counts through countMap, so they assume this object is
 * a RegularImmutableBag.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableBag extends BaseImmutableCollection implements Collection {
    public static final int EMPTY_FLAGS;
    public transient ImmutableEntrySet entrySetCache;
    public transient CollectionBase2 elementSetCache;

    @Override
    public final EntrySetBase entrySet() {
        // The superclass's entry set is built on the first call and reused afterwards.
        EntrySetBase entry = this.entrySetCache;
        if (entry == null) {
            entry = super.entrySet();
            this.entrySetCache = (ImmutableEntrySet) entry;
        }
        return entry;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        // Each element is written count times in a row starting at offset, and the next free index
        // is returned. For example, entries (a, 2) and (b, 1) from offset 0 fill a, a, b and
        // return 3. The array must have room, or Arrays.fill throws.
        Iterator iterator = this.elementSet().iterator();

        while(iterator.hasNext()) {
            MultisetEntry entry = (MultisetEntry)iterator.next();
            int count = entry.count();
            int end = offset + count;
            Arrays.fill(array, offset, end, entry.element);
            offset = end;
        }
        return offset;
    }

    @Override
    public final boolean contains(Object element) {
        return ((RegularImmutableBag)this).countMap.count(element) > 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ImmutableBag)) {
            return false;
        } else {
            ImmutableBag other = (ImmutableBag)object;
            RegularImmutableBag stats = (RegularImmutableBag) this;
            // Total size and distinct-element count are cheap early checks. After them, each of
            // other's entries must have the same count here, and the loop returns true only once
            // all of them match.
            if (stats.size() != other.size()) {
                return false;
            } else if (this.elementSet().size() != other.elementSet().size()) {
                return false;
            } else {
                Iterator entryIterator = other.elementSet().iterator();

                MultisetEntry entry;
                do {
                    if (!entryIterator.hasNext()) {
                        return true;
                    }

                    entry = (MultisetEntry)entryIterator.next();
                } while(stats.countMap.count(entry.element) == entry.count());

                return false;
            }
        }
    }

    @Override
    public final ImmutableIterator iterator() {
        ImmutableIterator delegate = this.elementSet().iterator();
        return new ImmutableIteratorWrapper(delegate);
    }

    @Override
    public final int hashCode() {
        return MediaUtils.hashSet(this.elementSet());
    }

    public final CollectionBase2 elementSet() {
        CollectionBase2 elementSet = this.elementSetCache;
        if (elementSet == null) {
            // An empty bag shares the EMPTY set instead of building a view of itself.
            if (this.isEmpty()) {
                elementSet = ImmutableSmallSet.EMPTY;
            } else {
                elementSet = new ViewCollection(this, 0);
            }

            this.elementSetCache = elementSet;
        }

        return elementSet;
    }

    @Override
    public final String toString() {
        return this.elementSet().toString();
    }

    static {
        EMPTY_FLAGS = 0;
    }
 }
