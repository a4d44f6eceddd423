/*
 * A Comparator that either hands both values to one of two Compose helpers along with a Function2
 * (kinds 0 and 1), or compares them field by field using an array of selector functions (any other
 * kind).
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
   /**
    * Holds a Function2 for kinds 0 and 1 and a Function1 array for any other kind.
    */
   public final Object comparators;
   public final int kind;

   public FunctionComparator(Object comparators, int kind) {
      this.kind = kind;
      this.comparators = comparators;
   }

   @Override
   public final int compare(Object paramT1, Object paramT2) {
      switch(this.kind) {
      case 0:
         return SelectionRegistrarImpl.a((Function2)this.comparators, paramT1, paramT2);
      case 1:
         return SemanticsSortKt.a((Function2)this.comparators, paramT1, paramT2);
      default:
         // the first selector whose values differ decides the order
         Function1[] selectors = (Function1[])this.comparators;
         int finalResult = 0;
         for (Function1 selector : selectors) {
            // For example, with selectors for age and then name, ages of 30 and 30 give a diff of
            // 0. The names "Ann" and "Bob" then give a negative result, so the first value sorts
            // first.
            int diff = CommonUtils.compareValues((Comparable)selector.invoke(paramT1), (Comparable)selector.invoke(paramT2));
            if (diff != 0) {
               finalResult = diff;
               break;
            }
         }

         // 0 when the selector array is empty or every selector gives equal values.
         return finalResult;
      }
   }
}
