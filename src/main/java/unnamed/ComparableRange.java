package unnamed;

import java.io.Serializable;

/**
 * Range between a lower and an upper cut. apply tests whether a value lies inside it.
 */
public final class ComparableRange implements CharPredicate, Serializable {
    public static final ComparableRange ALL = new ComparableRange(RangeCut.BELOW_ALL, RangeCut.ABOVE_ALL);
    public final RangeCut lowerBound;
    public final RangeCut upperBound;

    @Override
    public final boolean apply(Object value) {
        Comparable comparable = (Comparable) value;
        // A null value throws here.
        comparable.getClass();
        // A value is inside when the lower cut is below it and the upper cut is not. Whether the
        // endpoints count depends on the kind of cut.
        if (this.lowerBound.isLessThan(comparable) && !this.upperBound.isLessThan(comparable)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ComparableRange) {
            ComparableRange comparableRange = (ComparableRange) other;
            if (!this.lowerBound.equals(comparableRange.lowerBound) || !this.upperBound.equals(comparableRange.upperBound)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both bounds, matching equals.
        return this.upperBound.hashCode() + (this.lowerBound.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(16);
        this.lowerBound.describeAsLowerBound(sb);
        sb.append("..");
        this.upperBound.describeAsUpperBound(sb);
        return sb.toString();
    }

    public ComparableRange(RangeCut cut, RangeCut cut2) {
        this.lowerBound = cut;
        this.upperBound = cut2;
        // Rejects a lower cut above the upper one, and ranges that start above everything or end
        // below everything.
        if (cut.compareCut(cut2) > 0 || cut == RangeCut.ABOVE_ALL || cut2 == RangeCut.BELOW_ALL) {
            StringBuilder sb = new StringBuilder(16);
            cut.describeAsLowerBound(sb);
            sb.append("..");
            cut2.describeAsUpperBound(sb);
            ErrorReporter.throwIllegalArgument("Invalid range: ".concat(sb.toString()));
            throw null;
        }
    }
}
