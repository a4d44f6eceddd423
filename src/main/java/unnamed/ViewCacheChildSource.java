/*
 * Supplies complete child nodes to a Firebase Database node filter by combining cached data with
 * pending writes. Lookups prefer the view's event cache. Otherwise they fall back to the given
 * complete server node, or to the view cache's own server data when none was given, and let the
 * write tree layer local writes on top.
 */
package unnamed;

import com.google.firebase.database.core.WriteTreeRef;
import com.google.firebase.database.core.view.CacheNode;
import com.google.firebase.database.core.view.ViewCache;
import com.google.firebase.database.core.view.filter.NodeFilter;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

public final class ViewCacheChildSource implements NodeFilter.CompleteChildSource {
    public final ViewCache viewCache;
    public final WriteTreeRef writeTree;
    public final Node serverNode;

    public ViewCacheChildSource(WriteTreeRef writeTree, ViewCache viewCache, Node optCompleteServerCache) {
        this.writeTree = writeTree;
        this.viewCache = viewCache;
        this.serverNode = optCompleteServerCache;
    }

    @Override
    public final NamedNode getChildAfterChild(Index index, NamedNode child, boolean reverse) {
        Node node;
        // A supplied server node takes the place of the view cache's complete server snapshot when
        // the next sibling is found.
        if (this.serverNode != null) {
            node = this.serverNode;
        } else {
            node = this.viewCache.getCompleteServerSnap();
        }
        return this.writeTree.calcNextNodeAfterPost(node, child, reverse, index);
    }

    @Override
    public final Node getCompleteChild(ChildKey childKey) {
        ViewCache viewCache = this.viewCache;
        CacheNode eventCache = viewCache.getEventCache();
        if (eventCache.isCompleteForChild(childKey)) {
            return eventCache.getNode().getImmediateChild(childKey);
        }
        CacheNode optCompleteServerCache;
        if (this.serverNode != null) {
            // The raw server node is wrapped as a fully initialized, key-indexed, unfiltered cache
            // node, so the write tree can treat it like the view's server cache.
            optCompleteServerCache = new CacheNode(IndexedNode.from(this.serverNode, KeyIndex.getInstance()), true, false);
        } else {
            optCompleteServerCache = viewCache.getServerCache();
        }
        return this.writeTree.calcCompleteChild(childKey, optCompleteServerCache);
    }
}
