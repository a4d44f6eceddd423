/*
 * Declares a chained comparison in which each compare step returns the chain to continue with, and
 * getResult returns the final order. EQUAL is a Comparisons instance, while LESS and GREATER are
 * NoopComparison instances built with -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {

   public static final Comparisons EQUAL = new Comparisons();
   public static final NoopComparison LESS = new NoopComparison(-1);
   public static final NoopComparison GREATER = new NoopComparison(1);

   public abstract ComparisonChain compareInts(int i, int i2);

   public abstract ComparisonChain compareLongs(long j, long j2);

   public abstract ComparisonChain compareObjects(Object obj, Object obj2, Comparator comparator);

   public abstract ComparisonChain compareFalseFirst(boolean z, boolean z2);

   public abstract ComparisonChain compareTrueFirst(boolean z, boolean z2);

   public abstract int getResult();
}
