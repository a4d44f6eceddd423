/*
 * Holds a label plus an integer tag that chooses how toString renders it. The constants carry tags
 * 0 to 3, and one label can appear under two tags (TINK with 0 and with 2), so constants with
 * equal labels are still distinct objects. The other constructors set fixed tags: 5 for a
 * label-only object, 6 for an empty one and 7 for a copy.
 */
package unnamed;

public final class OutputPrefix {
   public static final OutputPrefix TINK_KIND = new OutputPrefix("TINK", 0);
   public static final OutputPrefix CRUNCHY_KIND = new OutputPrefix("CRUNCHY", 0);
   public static final OutputPrefix NO_PREFIX_KIND = new OutputPrefix("NO_PREFIX", 0);
   public static final OutputPrefix SHA1_KIND = new OutputPrefix("SHA1", 1);
   public static final OutputPrefix SHA224_KIND = new OutputPrefix("SHA224", 1);
   public static final OutputPrefix SHA256_KIND = new OutputPrefix("SHA256", 1);
   public static final OutputPrefix SHA384_KIND = new OutputPrefix("SHA384", 1);
   public static final OutputPrefix SHA512_KIND = new OutputPrefix("SHA512", 1);
   public static final OutputPrefix TINK_ALT_KIND = new OutputPrefix("TINK", 2);
   public static final OutputPrefix CRUNCHY_ALT_KIND = new OutputPrefix("CRUNCHY", 2);
   public static final OutputPrefix LEGACY_KIND = new OutputPrefix("LEGACY", 2);
   public static final OutputPrefix NO_PREFIX_ALT_KIND = new OutputPrefix("NO_PREFIX", 2);
   public static final OutputPrefix ENABLED = new OutputPrefix("ENABLED", 3);
   public static final OutputPrefix DISABLED = new OutputPrefix("DISABLED", 3);
   public static final OutputPrefix DESTROYED = new OutputPrefix("DESTROYED", 3);
   public final int tag;
   /**
    * Not final, so the label can change after construction.
    */
   public String label;

   public OutputPrefix(String label) {
      this.tag = 5;
      // A null or empty label is stored as null, which copy() then refuses.
      if (label == null || label.length() <= 0) {
         label = null;
      }

      this.label = label;
   }

   public OutputPrefix(String label, int tag) {
      this.tag = tag;
      this.label = label;
   }

   public OutputPrefix copy() {
      if (this.label != null) {
         // The copy keeps the label but always gets tag 7.
         return new OutputPrefix(this);
      }

      // If ErrorReporter.fail returns, copy returns null.
      ErrorReporter.fail("Product type must be set");
      return null;
   }

   @Override
   public String toString() {
      String text;
      // Tags 0 to 4 print the bare label and tag 8 wraps it in angle brackets, as in <ENABLED>.
      // Any other tag, including 5, 6 and 7 set by the constructors, falls back to
      // Object.toString.
      switch (this.tag) {
         case 0:
            text = this.label;
            return text;
         case 1:
            text = this.label;
            return text;
         case 2:
            text = this.label;
            return text;
         case 3:
            text = this.label;
            return text;
         case 4:
            text = this.label;
            return text;
         case 5:
         case 6:
         case 7:
         default:
            return super.toString();
         case 8:
            StringBuilder builder = new StringBuilder();
            builder.append('<');
            builder.append(this.label);
            builder.append('>');
            text = builder.toString();
            return text;
      }
   }

   public OutputPrefix(OutputPrefix other) {
      this.tag = 7;
      this.label = other.label;
   }

   public OutputPrefix() {
      this.tag = 6;
   }
}
