/*
 * Map key made of a name, a scope and a target, compared by value.
 */
package unnamed;

import java.util.Arrays;

public final class CompositeKey {
    public String name;
    public IdentityMapWrapper scope;
    public KeyTarget target;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CompositeKey) {
            CompositeKey other = (CompositeKey) obj;
            // name and scope must be non-null here; the third slot is null on both sides, matching
            // the null hashed in hashCode.
            if (name.equals(other.name) && scope.equals(other.scope) && AppUtils2.equalsOrSame(null, null) && AppUtils2.equalsOrSame(target, other.target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{name, scope, null, target});
    }
}
