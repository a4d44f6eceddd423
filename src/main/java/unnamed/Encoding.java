/*
 * Value type that wraps a non-null name and is compared, hashed and printed by that name alone.
 */
package unnamed;

public final class Encoding {
   public final String name;

   public Encoding(String name) {
      // A null name is reported and then rejected with a NullPointerException (throw null), so
      // name is never null after construction.
      if (name == null) {
         ErrorReporter.reportNullArgument("name is null");
         throw null;
      } else {
         this.name = name;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Encoding)) {
         return false;
      } else {
         return this.name.equals(((Encoding)other).name);
      }
   }

   @Override
   public final int hashCode() {
      // Equal names give equal hashes, which keeps hashCode consistent with equals.
      return this.name.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      return StringFormatter2.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
   }
}
