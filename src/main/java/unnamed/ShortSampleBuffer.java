/*
 * Growable array of short samples whose first size entries are the content; getValue returns a
 * copy of exactly those entries.
 */
package unnamed;

import java.util.Arrays;

public final class ShortSampleBuffer extends PositionHolder {
    public short[] samples;
    public int size;

    @Override
    public final Object getValue() {
        return Arrays.copyOf(this.samples, this.size);
    }

    /**
     * Grows the array to at least i without touching size, taking the larger of i and double the
     * length. For example, length 10 with i 15 gives 20, and with i 25 gives 25.
     */
    @Override
    public final void setPosition(int i) {
        short[] sArr = this.samples;
        if (sArr.length < i) {
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.samples = Arrays.copyOf(sArr, i);
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
