/*
 * An LRU cache of media queue entries keyed by item id. When an entry is evicted to make room, its
 * id is added to the owner's pendingRemovedIds list.
 */
package unnamed;

import android.util.LruCache;

import java.util.ArrayList;

public final class MediaQueueCache extends LruCache
{
    public final MediaQueueManager owner;

    public MediaQueueCache(final MediaQueueManager owner) {
        // sizeOf is not overridden, so each entry counts as 1 and the limit of 20 is an entry
        // count, not bytes.
        super(20);
        this.owner = owner;
    }

    @Override
    public final void entryRemoved(final boolean evicted, final Object key, final Object oldValue, final Object newValue) {
        final Integer itemId = (Integer) key;
        // An explicit remove, or a put that replaces a value, also calls this with evicted false;
        // those ids are not recorded.
        if (!evicted) {
            return;
        }
        final ArrayList pendingRemovedIds = this.owner.pendingRemovedIds;
        AtomicHelper.checkNotNull(pendingRemovedIds);
        pendingRemovedIds.add(itemId);
    }
}
