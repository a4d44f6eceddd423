/*
 * Firebase database CompleteChildSource that never supplies a child: both lookups return null
 * whatever index, key or direction they get.
 */
package unnamed;

import com.google.firebase.database.core.view.filter.NodeFilter;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

public final class NoopCompleteChildSource implements NodeFilter.CompleteChildSource {
   @Override
   public final NamedNode getChildAfterChild(Index index, NamedNode namedNode, boolean reverse) {
      // The reverse flag and index are ignored; both orders give null.
      return null;
   }

   @Override
   public final Node getCompleteChild(ChildKey childKey) {
      return null;
   }
}
