/*
 * Immutable pair of a label and a boolean.
 */
package unnamed;

public final class LabeledFlag {
   public final boolean enabled;
   public final String label;

   public LabeledFlag(String label, boolean enabled) {
      this.label = label;
      this.enabled = enabled;
   }

   @Override
   public final String toString() {
      String label = this.label;
      // For example, label "a" with enabled true gives "{a}true"; a null label prints as "{null}".
      return "{" + label + "}" + this.enabled;
   }
}
