/*
 * Walks the children of a Firebase database node and writes each child's node to the sink at the
 * parent path extended by that child's key.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.Node;

public final class PathForwardingChildVisitor extends ChildrenNode.ChildVisitor {
    public final NodeSink sink;
    public final Path parentPath;

    public PathForwardingChildVisitor(NodeSink sink, Path parentPath) {
        this.sink = sink;
        this.parentPath = parentPath;
    }

    @Override
    public final void visitChild(ChildKey childKey, Node node) {
        this.sink.setNodeAt(this.parentPath.child(childKey), node);
    }
}
