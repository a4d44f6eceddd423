/*
 * Visitor for an ImmutableTree fold that counts nodes. Each visit takes the running Integer total
 * in obj2 and adds one when the visited path has no value in the stored tree.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.ImmutableTree;

public final class CountingTreeVisitor implements ImmutableTree.TreeVisitor {
    public final ImmutableTree tree;

    public CountingTreeVisitor(ImmutableTree immutableTree) {
        this.tree = immutableTree;
    }

    @Override // com.google.firebase.database.core.utilities.ImmutableTree.TreeVisitor
    public final Object onNodeValue(Path path, Object obj, Object obj2) {
        int iIntValue = ((Integer) obj2).intValue();
        // Example: a running count of 3 becomes 4 when the path is missing from the tree and stays
        // 3 when it is present.
        return this.tree.get(path) == null ? iIntValue + 1 : iIntValue;
    }
}
