/*
 * Growable int list: getValue copies the first size elements, setPosition only ensures capacity,
 * and getPosition reports the size.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends PositionHolder {
    public int[] data;
    public int size;

    @Override
    public final Object getValue() {
        return Arrays.copyOf(data, size);
    }

    // Grows the backing array to at least the given capacity
    @Override
    public final void setPosition(int i) {
        int[] iArr = data;
        if (iArr.length < i) {
            // Grows to double the old length or to the request, whichever is larger. Length 4 with
            // a request of 6 gives 8, and a request of 20 gives 20.
            data = Arrays.copyOf(iArr, i < iArr.length * 2 ? iArr.length * 2 : i);
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
