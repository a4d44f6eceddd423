/*
 * Field accessor built on sun.misc.Unsafe. Byte and boolean access goes through byte helpers
 * chosen by a byte-order flag, while floats and doubles are moved as their raw int and long bits.
 * Booleans are written as 1 or 0 and read as true for any non-zero byte, and isSupported reports
 * false.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe, mode);
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        if (UnsafeAccess.bigEndian) {
            return UnsafeAccess.getByteBigEndian(target, offset) != 0;
        }
        return UnsafeAccess.getByteLittleEndian(target, offset) != 0;
    }

    @Override
    public final byte getByte(Object target, long offset) {
        if (UnsafeAccess.bigEndian) {
            return UnsafeAccess.getByteBigEndian(target, offset);
        }
        return UnsafeAccess.getByteLittleEndian(target, offset);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        // No numeric conversion takes place: the stored bits are reinterpreted, so negative zero
        // reads back as negative zero.
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits maps every NaN to one canonical pattern, so NaN payloads are not kept
        // on write.
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits likewise canonicalises NaN before the int is stored.
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
