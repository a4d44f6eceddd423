/*
 * Collects longs in a growable buffer, where position counts the slots in use. buildResult
 * snapshots the first position values into a LongArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilderBase {
   public long[] buffer;
   public int position;

   @Override
   public final Object buildResult() {
      long[] copy = Arrays.copyOf(this.buffer, this.position);
      return new LongArrayValue(copy);
   }

   @Override
   public final void ensureCapacity(int required) {
      long[] current = this.buffer;
      // The buffer grows to the larger of double its length and the required size. For example,
      // length 8 grows to 16 when 10 are required and to 20 when 20 are required.
      if (current.length < required) {
         int doubled = current.length * 2;
         this.buffer = Arrays.copyOf(current, required < doubled ? doubled : required);
      }
   }

   @Override
   public final int getPosition() {
      return this.position;
   }
}
