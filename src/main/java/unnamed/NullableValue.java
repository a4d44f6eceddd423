/*
 * Boxes a value, which may be null, with equality, hashing and printing based on that value.
 * getOrNull turns the shared Sentinel instance back into null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullableValue {
    public static final Sentinel SENTINEL = new Sentinel();
    public final Object value;

    // Maps the sentinel to null, passing any other value through
    public static final Object getOrNull(Object object) {
        if (!(object instanceof Sentinel)) {
            return object;
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        // Matches only another NullableValue with an equal value; Intrinsics.areEqual treats two
        // nulls as equal.
        if (object instanceof NullableValue) {
            NullableValue nullableValue = (NullableValue)object;
            Object object2 = nullableValue.value;
            boolean bl = Intrinsics.areEqual(this.value, object2);
            if (bl) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object object = this.value;
        // A null value hashes to 0, consistent with two null-holding instances being equal.
        if (object == null) {
            return 0;
        }
        return object.hashCode();
    }

    @Override
    public final String toString() {
        Object object = this.value;
        // A Failure2 prints as itself, unwrapped. Anything else prints as, for example, Value(42)
        // or Value(null).
        if (object instanceof Failure2) {
            Object object2 = this.value;
            Failure2 failure2 = (Failure2)object2;
            return failure2.toString();
        }
        String string = "Value(" + object + ")";
        return string;
    }

    public NullableValue(Object object) {
        this.value = object;
    }
}
