/*
 * Describes int arrays to an array pool: four bytes per element, the length read through an int[]
 * cast, new zero-filled arrays, and the tag "IntegerArrayPool".
 */
package unnamed;

public final class IntArrayAdapter implements ArrayAdapterInterface {
    @Override
    public final int getElementSizeInBytes() {
        return 4;
    }

    @Override
    public final int getArrayLength(Object o) {
        return ((int[]) o).length;
    }

    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public final Object newArray(int length) {
        return new int[length];
    }
}
