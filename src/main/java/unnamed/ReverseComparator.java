/*
 * Orders Comparable values from largest to smallest by swapping the compareTo operands; reversed
 * returns the NaturalOrder singleton.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseComparator implements Comparator {
    public static final ReverseComparator INSTANCE = new ReverseComparator();

    @Override
    public final int compare(Object a, Object b) {
        return ((Comparable) b).compareTo((Comparable) a);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }
}
