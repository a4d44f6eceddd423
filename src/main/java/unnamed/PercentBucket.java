/*
 * Immutable value holding a named bucket's bounds, percent and count, with value equality, a
 * matching hash and a labeled string form.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class PercentBucket {
    public final int count;
    public final double maxBound;
    public final double minBound;
    public final String name;
    public final double percent;

    public PercentBucket(String str, double d, double d2, double d3, int i) {
        this.name = str;
        this.minBound = d;
        this.maxBound = d2;
        this.percent = d3;
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PercentBucket)) {
            return false;
        }
        PercentBucket percentBucket = (PercentBucket) obj;
        // Bounds compare with ==, so 0.0 equals -0.0 and NaN never matches. Percent uses
        // Double.compare, so NaN matches NaN and 0.0 differs from -0.0.
        return Intrinsics.areEqual(this.name, percentBucket.name) && this.maxBound == percentBucket.maxBound && this.minBound == percentBucket.minBound && this.count == percentBucket.count && Double.compare(this.percent, percentBucket.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, so bounds that == treats as equal also hash alike.
        // Percent is hashed unchanged, to agree with Double.compare.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound + 0.0d), Double.valueOf(this.minBound + 0.0d), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    @Override
    public final String toString() {
        MultiTypeHolder2 multiTypeHolder2 = new MultiTypeHolder2(this);
        multiTypeHolder2.addParam(this.name, "name");
        multiTypeHolder2.addParam(Double.valueOf(this.minBound), "minBound");
        multiTypeHolder2.addParam(Double.valueOf(this.maxBound), "maxBound");
        multiTypeHolder2.addParam(Double.valueOf(this.percent), "percent");
        multiTypeHolder2.addParam(Integer.valueOf(this.count), "count");
        return multiTypeHolder2.toString();
    }
}
