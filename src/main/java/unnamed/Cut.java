/*
 * Orders positions among comparable values, for use as range bounds. Two shared singletons stand
 * for the two extreme kinds. compareTo, equals and compareCut branch on kind, and cuts of any
 * other kind compare by their endpoints. The describe methods each append one side of a bracketed
 * range text, so a full range needs its lower cut written first, then its upper cut.
 */
package unnamed;

import java.io.Serializable;

// Kind 0 lies above every value, kind 1 below every value, any other kind just below its endpoint.
public final class Cut implements Comparable, Serializable {
    /**
     * Compared by identity: only this instance equals itself, so a separately built cut of kind 0
     * still compares above it and is not equal.
     */
    public static final Cut ABOVE_ALL = new Cut("", 0);
    public static final Cut BELOW_ALL = new Cut("", 1);
    public final int kind;
    public final Comparable endpoint;

    public Cut(Comparable c, int i) {
        this.kind = i;
        this.endpoint = c;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        switch (this.kind) {
            case 0:
                return (Cut) obj == this ? 0 : 1;
            case 1:
                return (Cut) obj == this ? 0 : -1;
            default:
                return compareCutObject(obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Cut) {
            Cut cut = (Cut) obj;
            try {
                // Endpoints of unrelated types make compareTo throw ClassCastException, which is
                // caught so that equals answers false.
                if (compareCut(cut) == 0) {
                    return true;
                }
            } catch (ClassCastException unused) {
            }
        }
        return false;
    }

    public int compareCut(Cut cut) {
        switch (this.kind) {
            case 0:
                return cut == this ? 0 : 1;
            case 1:
                return cut == this ? 0 : -1;
            default:
                // The extremes are checked by identity before any endpoint is read, so a bounded
                // cut compared with BELOW_ALL gives 1 and with ABOVE_ALL gives -1 without touching
                // their empty-string endpoints.
                if (cut == BELOW_ALL) {
                    return 1;
                }
                if (cut == ABOVE_ALL) {
                    return -1;
                }
                Comparable c = cut.endpoint;
                ComparableRange all = ComparableRange.ALL;
                // Example: endpoints 5 and 7 give a negative result, while equal endpoints reach
                // the tie line, which yields 0.
                int compareTo = this.endpoint.compareTo(c);
                if (compareTo == 0) {
                    return Boolean.compare(false, false);
                }
                return compareTo;
        }
    }

    public final void describeAsLowerBound(StringBuilder sb) {
        switch (this.kind) {
            case 0:
                // A cut above every value cannot open a range, so it is rejected with an
                // AssertionError.
                throw new AssertionError();
            case 1:
                sb.append("(-∞");
                return;
            default:
                sb.append('[');
                sb.append(this.endpoint);
                return;
        }
    }

    public final void describeAsUpperBound(StringBuilder sb) {
        switch (this.kind) {
            case 0:
                sb.append("+∞)");
                return;
            case 1:
                throw new AssertionError();
            default:
                sb.append((Object) this.endpoint);
                sb.append(')');
                return;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return System.identityHashCode(this);
            case 1:
                return System.identityHashCode(this);
            default:
                return this.endpoint.hashCode();
        }
    }

    /**
     * The bounded test is endpoint <= value. Example: endpoint 5 is less than 5 and 6 but not less
     * than 4.
     */
    public final boolean isLessThan(Comparable comparable) {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                ComparableRange all = ComparableRange.ALL;
                return this.endpoint.compareTo(comparable) <= 0;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "+∞";
            case 1:
                return "-∞";
            default:
                return "\\" + this.endpoint + "/";
        }
    }

    public final int compareCutObject(Object obj) {
        return compareCut((Cut) obj);
    }
}
