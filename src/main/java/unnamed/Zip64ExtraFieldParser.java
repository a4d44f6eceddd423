/*
 * Handles one extra field of a zip entry, given its id and data length, and fills in zip64 values.
 * Only id 1 is acted on. A second id-1 field fails, and so does one shorter than minExtraLength.
 * Uncompressed size, compressed size and offset are checked in that fixed order, and each one
 * holding 0xFFFFFFFF is replaced by the next long read from the source. Other ids return the unit
 * result.
 */
package unnamed;

public final class Zip64ExtraFieldParser extends LambdaBase implements ps1 {
    public final BooleanHolder seenFlag;
    public final long minExtraLength;
    public final LongValue uncompressedSizeRef;
    public final LongSource longSource;
    public final LongValue compressedSizeRef;
    public final LongValue offsetRef;

    public Zip64ExtraFieldParser(BooleanHolder booleanHolder, long minLength, LongValue uncompressedSize, LongSource longSource, LongValue compressedSize, LongValue offset) {
        super(2);
        this.seenFlag = booleanHolder;
        this.minExtraLength = minLength;
        this.uncompressedSizeRef = uncompressedSize;
        this.longSource = longSource;
        this.compressedSizeRef = compressedSize;
        this.offsetRef = offset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        if (intValue == 1) {
            BooleanHolder booleanHolder = this.seenFlag;
            // seenFlag lives outside this call, so it is what catches a second id-1 field.
            if (booleanHolder.value) {
                ErrorReporter.fail("bad zip: zip64 extra repeated");
                return null;
            }
            booleanHolder.value = true;
            if (longValue >= this.minExtraLength) {
                // 0xFFFFFFFF marks a value that is stored in the zip64 extra field
                LongValue longRef = this.uncompressedSizeRef;
                long size = longRef.value;
                LongSource source = this.longSource;
                // Example: a stored size of 4294967295 takes the next long from the source, while
                // a stored size of 1000 keeps 1000 and reads nothing, so the next marked value
                // gets that long instead.
                longRef.value = size == 4294967295L ? source.readLong() : size;
                LongValue longRef2 = this.compressedSizeRef;
                long compressedSize = longRef2.value;
                longRef2.value = compressedSize == 4294967295L ? source.readLong() : compressedSize;
                LongValue longRef3 = this.offsetRef;
                longRef3.value = longRef3.value == 4294967295L ? source.readLong() : longRef3.value;
                return q35.a;
            }
            ErrorReporter.fail("bad zip: zip64 extra too short");
            return null;
        }
        return q35.a;
    }
}
