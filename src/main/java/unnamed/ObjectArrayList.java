/*
 * A list backed by an Object array. Its first size slots hold the elements, and size never exceeds
 * the array length. Each mutator first calls ensureMutable and afterwards bumps modCount. Growth
 * differs by path: appending grows capacity to length*3/2+1, while inserting asks
 * ArrayUtils.newCapacity. EMPTY is a shared, non-mutable instance with zero capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    /**
     * Valid indices run from 0 to size-1, so an empty list rejects every index.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder message = StringFormatter2.buildIndexMessage(i, "Index:", ", Size:");
            ErrorReporter.throwIndexError(this.size, message);
        }
    }

    @Override
    public final void add(int i, Object element) {
        ensureMutable();
        int currentSize = this.size;
        // Insertion allows index size, which appends at the end; only indices outside 0..size are
        // rejected.
        if (i < 0 || i > currentSize) {
            StringBuilder message = StringFormatter2.buildIndexMessage(i, "Index:", ", Size:");
            ErrorReporter.throwIndexError(this.size, message);
            return;
        }
        Object[] elements = this.array;
        if (currentSize < elements.length) {
            // With spare room, the tail shifts right by one slot in place; for example, inserting
            // at 1 into size 3 moves slots 1 and 2 to 2 and 3.
            System.arraycopy(elements, i, elements, i + 1, currentSize - i);
        } else {
            Object[] grown = new Object[ArrayUtils.newCapacity(currentSize, 3, 2, 1)];
            // When full, the head and the tail are copied into the new array with a one-slot gap
            // at i, and the element is then written into that gap.
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, i + 1, this.size - i);
            this.array = grown;
        }
        this.array[i] = element;
        this.size++;
        modCount++;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final MutableRandomAccessList mutableCopyWithCapacity(int i) {
        // A requested capacity below the current size is rejected. Otherwise Arrays.copyOf pads
        // the extra slots with nulls, and the copy is always mutable.
        if (i < this.size) {
            ThrowingCallback.throwIllegalArgument();
            return null;
        }
        return new ObjectArrayList(Arrays.copyOf(this.array, i), this.size, true);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] elements = this.array;
        Object removed = elements[i];
        int currentSize = this.size;
        // Removing the last element needs no shift; any other index moves the later elements left
        // by one.
        if (i < currentSize - 1) {
            System.arraycopy(elements, i + 1, elements, i, (currentSize - i) - 1);
        }
        this.size--;
        modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object element) {
        ensureMutable();
        checkIndex(i);
        Object[] elements = this.array;
        Object previous = elements[i];
        elements[i] = element;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        Object[] elements;
        ensureMutable();
        int i = this.size;
        Object[] current = this.array;
        if (i == current.length) {
            // For example, size 4 in a length-4 array grows the array to 7, and an empty
            // zero-length array grows it to 1.
            elements = Arrays.copyOf(current, ((i * 3) / 2) + 1);
            this.array = elements;
        } else {
            elements = current;
        }
        elements[i] = element;
        this.size = i + 1;
        modCount++;
        return true;
    }
}
