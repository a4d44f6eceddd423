/*
 * Tree visitor that appends every TrackedQuery found in the visited nodes' values to the list
 * passed to the constructor.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.persistence.TrackedQuery;
import com.google.firebase.database.core.utilities.ImmutableTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class TrackedQueryCollector implements ImmutableTree.TreeVisitor {
    public final ArrayList queries;

    public TrackedQueryCollector(ArrayList arrayList) {
        this.queries = arrayList;
    }

    /**
     * Each node value is cast to a map whose values are TrackedQuery objects. The path and the
     * accumulated value are ignored, and the method returns null.
     */
    @Override
    public final Object onNodeValue(Path path, Object obj, Object obj2) {
        for (TrackedQuery trackedQuery : (Collection<TrackedQuery>) ((Map) obj).values()) {
            this.queries.add(trackedQuery);
        }
        return null;
    }
}
