/*
 * Pairs a path, as a list, with a parameters map so both can act together as one value: equals and
 * hashCode use both fields, and toString renders the path through ConnectionUtils.
 */
package unnamed;

import com.google.firebase.database.connection.ConnectionUtils;

import java.util.List;
import java.util.Map;

public final class PathParams {
    public final Map params;
    public final List path;

    /**
     * Both arguments must be non-null, since equals and hashCode call methods on them.
     */
    public PathParams(List list, Map map) {
        this.path = list;
        this.params = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathParams)) {
            return false;
        }
        PathParams pathParams = (PathParams) obj;
        if (this.path.equals(pathParams.path)) {
            return this.params.equals(pathParams.params);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both hashes as params + 31 × path, e.g. 5 + 31 × 2 = 67; it stays consistent
        // with equals because both read the same two fields.
        return this.params.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints the path as formatted by pathToString, then the map's own toString in
        // parentheses.
        return ConnectionUtils.pathToString(this.path) + " (params: " + this.params + ")";
    }
}
