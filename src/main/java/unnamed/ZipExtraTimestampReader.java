/*
 * A callback run once for each zip extra field with its header id and data size. Only the extended
 * timestamp field is parsed: a flags byte followed by a little-endian int for each flagged time,
 * in the order modification, access, creation. Each value is seconds times 1000 and goes into the
 * shared ObjectRef cells. Other header ids read nothing and return the unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ZipExtraTimestampReader extends LambdaBase implements Function2 {
   public final ZipByteSource source;
   public final Ref.ObjectRef modificationTime;
   public final Ref.ObjectRef accessTime;
   public final Ref.ObjectRef createTime;

   public ZipExtraTimestampReader(ZipByteSource source, Ref.ObjectRef modificationTime, Ref.ObjectRef accessTime, Ref.ObjectRef createTime) {
      super(2);
      this.source = source;
      this.modificationTime = modificationTime;
      this.accessTime = accessTime;
      this.createTime = createTime;
   }

   @Override
   public final Object invoke(Object headerIdValue, Object dataSizeValue) {
      int headerId = ((Number)headerIdValue).intValue();
      long dataSize = ((Number)dataSizeValue).longValue();
      // 0x5455: extended timestamp extra field
      if (headerId == 21589) {
         long requiredSize = 1L;
         // At least the flags byte must be present before anything is read.
         if (dataSize < 1L) {
            ErrorReporter.fail("bad zip: extended timestamp extra too short");
            return null;
         }

         ZipByteSource source = this.source;
         byte flags = source.readByte();
         boolean hasModificationTime;
         if ((flags & 1) == 1) {
            hasModificationTime = true;
         } else {
            hasModificationTime = false;
         }

         boolean hasAccessTime;
         if ((flags & 2) == 2) {
            hasAccessTime = true;
         } else {
            hasAccessTime = false;
         }

         boolean hasCreateTime;
         if ((flags & 4) == 4) {
            hasCreateTime = true;
         } else {
            hasCreateTime = false;
         }

         // requiredSize counts the flags byte plus 4 bytes for each flagged time. Flags 0b011 give
         // 1 + 4 + 4 = 9, so a dataSize of 5 fails.
         if (hasModificationTime) {
            requiredSize = 5L;
         }

         if (hasAccessTime) {
            requiredSize += 4L;
         }

         if (dataSize < (hasCreateTime ? requiredSize + 4L : requiredSize)) {
            ErrorReporter.fail("bad zip: extended timestamp extra too short");
            return null;
         }

         if (hasModificationTime) {
            // Multiplying by 1000L widens the int to long before the multiply, so the product
            // cannot overflow an int.
            this.modificationTime.element = source.readIntLe() * 1000L;
         }

         if (hasAccessTime) {
            this.accessTime.element = source.readIntLe() * 1000L;
         }

         if (hasCreateTime) {
            this.createTime.element = source.readIntLe() * 1000L;
         }
      }

      return UnitResult.INSTANCE;
   }
}
