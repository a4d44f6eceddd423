/*
 * Indexed slots backed by an AtomicReferenceArray that grows when written past its end, while
 * reads past the end return null. Growth copies the slots into a larger array and swaps the
 * volatile reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> array = this.array;
        // A negative index is not caught here and makes AtomicReferenceArray throw
        // IndexOutOfBoundsException.
        if (index < array.length()) {
            return array.get(index);
        }
        return null;
    }

    public final void set(int index, ol0 value) {
        AtomicReferenceArray<Object> array = this.array;
        int length = array.length();
        if (index < length) {
            array.set(index, value);
            return;
        }
        int newSize;
        int doubled;
        // The new length is the larger of index + 1 and double the old length. For example, with
        // length 4, index 5 gives 8 and index 10 gives 11; with length 0, index 0 gives 1.
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<Object>((newSize = index + 1) < (doubled = length * 2) ? doubled : newSize);
        for (int i = 0; i < length; i++) {
            grown.set(i, array.get(i));
        }
        grown.set(index, value);
        // The reference is replaced only after the copy, so the volatile write publishes the
        // filled array.
        this.array = grown;
    }
}
