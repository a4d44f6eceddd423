/*
 * Holds a 128-bit identifier as two longs. Equality checks both halves, ordering is unsigned and
 * compares the high half first, and the text form is 36 hyphenated characters.
 */
package unnamed;

import java.io.Serializable;

public final class UuidValue implements Comparable, Serializable {
    public static final UuidValue NIL = new UuidValue(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public UuidValue(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override
    public final int compareTo(Object obj) {
        UuidValue uuid = (UuidValue) obj;
        // A null argument throws NullPointerException here rather than being ordered.
        uuid.getClass();
        long otherMost = uuid.mostSignificantBits;
        long most = this.mostSignificantBits;
        if (most != otherMost) {
            // Comparison is unsigned, so a half of -1L (all bits set) sorts above 1L.
            return Long.compareUnsigned(most, otherMost);
        }
        return Long.compareUnsigned(this.leastSignificantBits, uuid.leastSignificantBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UuidValue)) {
            return false;
        }
        UuidValue uuid = (UuidValue) obj;
        long otherMost = uuid.mostSignificantBits;
        return this.mostSignificantBits == otherMost && this.leastSignificantBits == uuid.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // Because the halves are XORed, values with swapped halves share a hash code.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // Builds the 8-4-4-4-12 layout: digit groups are written at offsets 0, 9, 14, 19 and 24,
        // with hyphens (byte 45) at 8, 13, 18 and 23.
        byte[] chars = new byte[36];
        AdsUtil.encodeDigits(this.mostSignificantBits, chars, 0, 0, 4);
        chars[8] = (byte) 45;
        AdsUtil.encodeDigits(this.mostSignificantBits, chars, 9, 4, 6);
        chars[13] = (byte) 45;
        AdsUtil.encodeDigits(this.mostSignificantBits, chars, 14, 6, 8);
        chars[18] = (byte) 45;
        AdsUtil.encodeDigits(this.leastSignificantBits, chars, 19, 0, 2);
        chars[23] = (byte) 45;
        AdsUtil.encodeDigits(this.leastSignificantBits, chars, 24, 2, 8);
        return new String(chars, i80.a);
    }
}
