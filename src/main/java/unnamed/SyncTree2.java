/*
 * Sparse tree keyed by Firebase paths in which a level holds either a whole Node value for its
 * subtree or a map from child key to subtrees. setNodeAt grows the map along the path or writes
 * into an existing value. removeAt prunes and reports whether the subtree became empty, and
 * forEachTree visits the stored values.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.Node;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SyncTree2 {
    public HashMap children = null;
    public Node value = null;

    public final void forEachTree(Path prefixPath, VariantHolder visitor) {
        Node node = this.value;
        if (node != null) {
            visitor.visitTree(prefixPath, node);
            return;
        }
        // With no value at this level, each child key and its subtree go to visitChild of a
        // ScopeBuilder built with the prefix and visitor.
        ScopeBuilder scopeBuilder = new ScopeBuilder(7, prefixPath, visitor);
        HashMap hashMap = this.children;
        if (hashMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                scopeBuilder.visitChild((ChildKey) entry.getKey(), (SyncTree2) entry.getValue());
            }
        }
    }

    /**
     * Returns true when this subtree holds nothing after the removal, so the parent drops it. A
     * leaf value under a non-empty path is kept, and false is returned.
     */
    public final boolean removeAt(Path path) {
        if (path.isEmpty()) {
            this.value = null;
            this.children = null;
            return true;
        }
        Node node = this.value;
        if (node != null) {
            if (!node.isLeafNode()) {
                // A non-leaf value is split: value is cleared, each child goes to a
                // PathForwardingChildVisitor for this tree and path, and the removal then runs
                // again on the result.
                ChildrenNode childrenNode = (ChildrenNode) this.value;
                this.value = null;
                childrenNode.forEachChild(new PathForwardingChildVisitor(this, path));
                return removeAt(path);
            }
        } else {
            HashMap hashMap = this.children;
            if (hashMap == null) {
                return true;
            }
            ChildKey front = path.getFront();
            Path popFront = path.popFront();
            if (hashMap.containsKey(front) && ((SyncTree2) hashMap.get(front)).removeAt(popFront)) {
                hashMap.remove(front);
            }
            if (hashMap.isEmpty()) {
                this.children = null;
                return true;
            }
        }
        return false;
    }

    public final void setNodeAt(Path path, Node node) {
        if (path.isEmpty()) {
            this.value = node;
            this.children = null;
            return;
        }
        // An existing value absorbs the write through updateChild rather than gaining children.
        // Example: on an empty tree, setting a/b creates child a, then child b holding the node.
        Node node2 = this.value;
        if (node2 != null) {
            this.value = node2.updateChild(path, node);
            return;
        }
        if (this.children == null) {
            this.children = new HashMap();
        }
        HashMap hashMap = this.children;
        ChildKey front = path.getFront();
        if (!hashMap.containsKey(front)) {
            hashMap.put(front, new SyncTree2());
        }
        ((SyncTree2) hashMap.get(front)).setNodeAt(path.popFront(), node);
    }
}
