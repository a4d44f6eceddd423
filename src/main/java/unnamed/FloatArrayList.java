/*
 * Growable float storage: values holds the data, and size counts how many leading entries are
 * valid.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayList extends PositionHolder {


    public float[] values;
    public int size;

    @Override
    public Object getValue() {
        // Returns a new array holding only the first size entries, so later changes to values do
        // not show in it.
        float[] arr = Arrays.copyOf(values, size);
        return arr;
    }

    @Override
    public void setPosition(int i) {
        float[] values = this.values;
        if (values.length < i) {
            // Grows to double the length, or to i if that is larger; length 4 grows to 8 for i=5,
            // and to 10 for i=10.
            int newSize = values.length * 2;
            if (i >= newSize) {
                newSize = i;
            }
            this.values = Arrays.copyOf(values, newSize);
        }

    }

    @Override
    public int getPosition() {
        return size;
    }
}
