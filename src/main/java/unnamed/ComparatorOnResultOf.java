/*
 * An ordering that compares two objects by keys a function derives from them and hands those keys
 * to another ordering. Equality, hashing and the printed form all come from that function and
 * ordering pair.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ComparatorOnResultOf extends OrderingBase implements Serializable {
    public final com.google.common.base.Function keyFunction;
    public final OrderingBase ordering;

    public ComparatorOnResultOf(com.google.common.base.Function keyFunction, OrderingBase ordering) {
        super(0);
        this.keyFunction = keyFunction;
        this.ordering = ordering;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        com.google.common.base.Function function = this.keyFunction;
        // The function runs once per argument on every call, so keys are recomputed each time;
        // with a key function returning string length, "aa" and "b" reach the ordering as 2 and 1.
        return this.ordering.compare(function.apply(obj), function.apply(obj2));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ComparatorOnResultOf)) {
                return false;
            }
            ComparatorOnResultOf comparatorOnResultOf = (ComparatorOnResultOf) obj;
            if (!this.keyFunction.equals(comparatorOnResultOf.keyFunction) || !this.ordering.equals(comparatorOnResultOf.ordering)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances give equal hashes.
        return Arrays.hashCode(new Object[]{this.keyFunction, this.ordering});
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.ordering + ".onResultOf(" + this.keyFunction + ")";
    }
}
