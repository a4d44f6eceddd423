/*
 * Fluent builder that collects two byte arrays and passes them, as set and possibly null, to a new
 * ExperimentIds in build.
 */
package unnamed;

public final class BytesPairBuilder extends BuilderBase {
   public byte[] keyBytes;
   public byte[] valueBytes;

   public final ExperimentIds build() {
      return new ExperimentIds(this.keyBytes, this.valueBytes);
   }

   public final BytesPairBuilder setKeyBytes(byte[] keyBytes) {
      // The setters keep the caller's array reference without copying it.
      this.keyBytes = keyBytes;
      return this;
   }

   public final BytesPairBuilder setValueBytes(byte[] valueBytes) {
      this.valueBytes = valueBytes;
      return this;
   }
}
