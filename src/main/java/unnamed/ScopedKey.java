/*
 * Value key made of a set of keys and an optional owner. Two keys are equal when their sets are
 * equal and their owners are equal or both null, and hashing follows the same two parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Set;

public final class ScopedKey {
    public static final ScopedKey EMPTY = new ScopedKey(ListUtils.toSet(new ArrayList()), (GeneralUtils)null);
    public final Set keys;
    public final GeneralUtils owner;

    public ScopedKey(Set keys, GeneralUtils owner) {
        this.keys = keys;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ScopedKey)) {
            return false;
        } else {
            ScopedKey other = (ScopedKey)obj;
            return other.keys.equals(this.keys) && Intrinsics.areEqual(other.owner, this.owner);
        }
    }

    @Override
    public final int hashCode() {
        int keysHash = this.keys.hashCode();
        // For an empty set and a null owner this gives (0 + 1517) * 41 + 0 = 62197. Larger set
        // hashes wrap on int overflow.
        return (keysHash + 1517) * 41 + (this.owner != null ? this.owner.hashCode() : 0);
    }
}
