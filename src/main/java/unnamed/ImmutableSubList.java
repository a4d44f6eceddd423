/*
 * Read-only window onto a parent indexed list that shares the parent's backing array, with start
 * and end given in that array's coordinates. Indices are shifted by offset, and sublists are
 * re-based onto the parent rather than nesting views.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends IndexedImmutableList {
    public final IndexedImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(IndexedImmutableList parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] backingArray() {
        return parent.backingArray();
    }

    @Override
    public final int getEnd() {
        // The end is exclusive: a parent starting at 2 with offset 3 and length 4 gives start 5
        // and end 9.
        return parent.getStart() + offset + length;
    }

    @Override
    public final int getStart() {
        return parent.getStart() + offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int index) {
        // Bounded by this window's length, not the parent's.
        AppUtils.checkElementIndex(index, length);
        return parent.get(index + offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final IndexedImmutableList subList(int fromIndex, int toIndex) {
        // Example: with offset 4, subList(1, 3) asks the parent for 5 to 7.
        AppUtils.checkRangeIndexes(fromIndex, toIndex, length);
        int offset = this.offset;
        return parent.subList(fromIndex + offset, toIndex + offset);
    }
}
