/*
 * Writes byte ranges into an okio Buffer and keeps count of bytes written against a starting
 * budget.
 */
package unnamed;

import okio.Buffer;

public final class CountingOutput {
   public final Buffer output;
   public int remaining;
   public int written;

   public CountingOutput(Buffer output, int remaining) {
      this.output = output;
      this.remaining = remaining;
   }

   public final void writeChunk(byte[] buffer, int offset, int length) {
      this.output.write(buffer, offset, length);
      // Both counters move by the same length, so written plus remaining always equals the
      // starting budget. For example, a budget of 100 and a 30-byte chunk leave remaining at 70
      // and written at 30.
      this.remaining -= length;
      this.written += length;
   }
}
