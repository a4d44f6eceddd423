/*
 * Declares two abstract operations: one maps a ChildKey to another NodeCursor, the other returns a
 * Node.
 */
package unnamed;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public abstract class NodeCursor {
	public abstract NodeCursor getImmediateChild(ChildKey childKey);

	public abstract Node node();
}
