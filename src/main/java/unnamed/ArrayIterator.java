/*
 * Walks an object array from front to back as a read-only iterator, where index is the next slot
 * to hand out.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, FieldSetBase {
    public int index;
    public final Object[] items;

    public ArrayIterator(Object[] objArr) {
        // Dereferences the array so that a null argument fails here, not at the first hasNext.
        objArr.getClass();
        this.items = objArr;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override // java.util.Iterator
    public final Object next() {
        try {
            Object[] objArr = this.items;
            int i = this.index;
            this.index = i + 1;
            return objArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // index was already advanced, so this steps it back to items.length and hasNext stays
            // false; the error is logged and null is returned.
            this.index--;
            ThrowingCallback.logError(e.getMessage());
            return null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
