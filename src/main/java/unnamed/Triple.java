/*
 * Holder of three final references of any type, with value equality, a combined hash and a
 * readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // Each pair of values is compared with Intrinsics.areEqual, so two nulls count as equal.
        return Intrinsics.areEqual(this.first, triple.first) && Intrinsics.areEqual(this.second, triple.second) && Intrinsics.areEqual(this.third, triple.third);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object first = this.first;
        // Nulls hash as 0, and each step multiplies by 31: hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        int hashCode2 = (hashCode + (second == null ? 0 : second.hashCode())) * 31;
        Object third = this.third;
        return hashCode2 + (third != null ? third.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Each value is printed through string concatenation, so Triple(1, null, "x") reads (1,
        // null, x).
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
