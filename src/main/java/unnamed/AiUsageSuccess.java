/*
 * Holds the usage result for the success case of AiUsageState and gives it value semantics:
 * equality, hash and text all come from the wrapped result alone.
 */
package unnamed;

import com.elrinix.app.podcast.model.AiGetUsageResult;

public final class AiUsageSuccess extends AiUsageState {
   public final AiGetUsageResult result;

   public AiUsageSuccess(AiGetUsageResult result) {
      this.result = result;
   }

   public final AiGetUsageResult a() {
      return this.result;
   }

   /**
    * Two instances are equal when they are the same object or when both are AiUsageSuccess with
    * equal results; hashCode agrees with this because it uses the result's hash. A null result
    * makes both methods throw.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AiUsageSuccess) {
            AiUsageSuccess that = (AiUsageSuccess) other;
            if (this.result.equals(that.result)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.result.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Success(result=");
      builder.append(this.result);
      builder.append(')');
      return builder.toString();
   }
}
