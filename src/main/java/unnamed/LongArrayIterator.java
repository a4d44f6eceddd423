/*
 * Iterates a long array in order, from index 0 up to its length.
 */
package unnamed;

public final class LongArrayIterator extends BaseLongIterator {
    public final long[] array;
    public int position;

    public LongArrayIterator(long[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.array.length;
    }

    @Override
    public final long nextLong() {
        try {
            return this.array[this.position++];
        } catch (ArrayIndexOutOfBoundsException ex) {
            // Puts position back to the array length, so hasNext stays false and a later call
            // takes this same path.
            --this.position;
            ThrowingCallback.fail(ex.getMessage());
            return 0L;
        }
    }
}
