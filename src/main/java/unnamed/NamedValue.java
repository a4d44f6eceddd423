/*
 * Base matcher whose string form is the name it was constructed with.
 */
package unnamed;

public abstract class NamedValue extends CharacterMatcher {
   public final String name;

   public NamedValue(String name) {
      this.name = name;
   }

   public final String toString() {
      return this.name;
   }
}
