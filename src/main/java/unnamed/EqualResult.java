/*
 * A comparison step whose getResult reports 0. Each compare method takes the sign of comparing its
 * two arguments and maps it through ofSign to the LESS, GREATER or EQUAL instance.
 */
package unnamed;

import java.util.Comparator;

public final class EqualResult extends ComparisonResult {

    public static ComparisonResult ofSign(int comparison) {
        return comparison < 0 ? ComparisonResult.LESS : comparison > 0 ? ComparisonResult.GREATER : ComparisonResult.EQUAL;
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareInts(int left, int right) {
        return ofSign(Integer.compare(left, right));
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareLongs(long left, long right) {
        return ofSign(Long.compare(left, right));
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareObjects(Object left, Object right, Comparator comparator) {
        return ofSign(comparator.compare(left, right));
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareFalseFirst(boolean left, boolean right) {
        return ofSign(Boolean.compare(left, right));
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareTrueFirst(boolean left, boolean right) {
        // The arguments are swapped so that true ranks first: compareTrueFirst(true, false)
        // computes Boolean.compare(false, true) = -1, which gives LESS.
        return ofSign(Boolean.compare(right, left));
    }

    @Override // unnamed.ComparisonResult
    public final int getResult() {
        return 0;
    }
}
