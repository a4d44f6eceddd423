/*
 * A stateless ConfigKey singleton whose equality and hash are fixed.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Defaults2 implements ConfigKey {
    public static final Defaults2 INSTANCE = new Defaults2();

    @Override
    public final boolean equals(Object other) {
        // Each areEqual check below compares null with null and passes, so any Defaults2 equals
        // any other Defaults2 and nothing else.
        if (this == other) {
            return true;
        } else if (!(other instanceof Defaults2)) {
            return false;
        } else if (!Intrinsics.areEqual(null, null)) {
            return false;
        } else if (!Intrinsics.areEqual(null, null)) {
            return false;
        } else if (!Intrinsics.areEqual(null, null)) {
            return false;
        } else if (!Intrinsics.areEqual(null, null)) {
            return false;
        } else {
            return Intrinsics.areEqual(null, null);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes a constant array of four FALSE and five null entries, so every call returns the
        // same value, which agrees with equals.
        Object[] values = new Object[9];
        Boolean falseValue = Boolean.FALSE;
        values[0] = falseValue;
        values[1] = falseValue;
        values[2] = null;
        values[3] = falseValue;
        values[4] = falseValue;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}
