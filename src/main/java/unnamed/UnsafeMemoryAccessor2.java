/*
 * MemoryAccessor over sun.misc.Unsafe that supports only object-and-offset access: the
 * address-based getByte and copyMemory throw UnsupportedOperationException, and
 * supportsByteBufferOperations returns false. Byte and boolean access goes through UnsafeUtil's
 * aligned or unaligned helpers, chosen on each call by UnsafeUtil.IS_MEMORY_ACCESSOR_ALIGNED.
 * Floats and doubles move as raw int or long bits through the held unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe, 0);
    }

    @Override
    public final void copyMemory(long src, byte[] target, long targetIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        if (UnsafeUtil.IS_MEMORY_ACCESSOR_ALIGNED) {
            // Any non-zero byte reads as true, so a stored 2 gives true; putBoolean below writes
            // only 1 or 0.
            return UnsafeUtil.getByteAligned(target, offset) != 0;
        } else {
            return UnsafeUtil.getByteUnaligned(target, offset) != 0;
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeUtil.IS_MEMORY_ACCESSOR_ALIGNED) {
            UnsafeUtil.putByteAligned(target, offset, (byte) (value ? 1 : 0));
        } else {
            UnsafeUtil.putByteUnaligned(target, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public final byte getByte(long address) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final byte getByte(Object target, long offset) {
        if (UnsafeUtil.IS_MEMORY_ACCESSOR_ALIGNED) {
            return UnsafeUtil.getByteAligned(target, offset);
        } else {
            return UnsafeUtil.getByteUnaligned(target, offset);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeUtil.IS_MEMORY_ACCESSOR_ALIGNED) {
            UnsafeUtil.putByteAligned(target, offset, value);
        } else {
            UnsafeUtil.putByteUnaligned(target, offset, value);
        }
    }

    @Override
    public final float getFloat(Object target, long offset) {
        // intBitsToFloat reinterprets the 32 stored bits; for example, 0x3F800000 reads as 1.0f.
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits folds every NaN into one canonical NaN pattern, so a NaN's payload bits
        // are not kept; doubleToLongBits below does the same.
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final boolean supportsByteBufferOperations() {
        return false;
    }
}
