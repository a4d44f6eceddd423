/*
 * Routes cast media callbacks to one of three owners, chosen by kind. Kind 0 serves a
 * MediaQueueManager: it keeps its items, itemIndexes and indexCache in step with queue messages
 * and notifies its listeners. Kind 1 serves a StatusRefresher: status, queue, preload, ad break
 * and metadata updates all become notifyChanged. Any other kind passes media status to a
 * DefaultCastSession's listener, and kind 2 also passes status events. Callbacks a kind does not
 * handle fall through to MediaCallback. When a queue message names an id the manager does not
 * hold, the handler stops and requests the whole queue instead.
 */
package unnamed;

import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class QueueCallbackProxy extends MediaCallback {
    /**
     * owner is cast to the type this number implies, so the pair passed to the constructor must
     * match.
     */
    public final int kind;
    public final Object owner;

    @Override
    public void onQueueStatusUpdated() {
        if (kind != 1) return;
        ((StatusRefresher) owner).notifyChanged();
    }

    @Override
    public void onPreloadStatusUpdated() {
        if (kind != 1) return;
        ((StatusRefresher) owner).notifyChanged();
    }

    @Override
    public void onAdBreakStatusUpdated() {
        if (kind != 1) return;
        ((StatusRefresher) owner).notifyChanged();
    }

    @Override
    public void onMetadataUpdated() {
        if (kind != 1) return;
        ((StatusRefresher) owner).notifyChanged();
    }

    @Override
    public void onStatusEvent(String preloadedItemId, long timestampStarted, int status, long playPosition, long playStartTime) {
        switch (kind) {
            case 2:
                CastStatusListener listener = ((DefaultCastSession)owner).listener;
                if (listener != null) listener.onStatusEvent(preloadedItemId, timestampStarted, status, playPosition, playStartTime);
                break;
            default:
                super.onStatusEvent(preloadedItemId, timestampStarted, status, playPosition, playStartTime);
        }
    }

    @Override
    public final void onStatusUpdated() {
        switch (kind) {
            case 0:
                MediaQueueManager manager = (MediaQueueManager)owner;
                long itemId = manager.getCurrentItemId();
                // Only a change of current item resets. The reset empties the list, and a new load
                // follows unless the new id is 0: going from 5 to 8 clears and reloads, while
                // going from 5 to 0 only clears.
                if (itemId != manager.currentItemId) {
                    manager.currentItemId = itemId;
                    manager.reset();

                    if (manager.currentItemId != 0L) manager.requestItems();
                }
                break;
            case 1:
                ((StatusRefresher) owner).notifyChanged();
                break;
            default:
                DefaultCastSession session = (DefaultCastSession)owner;
                CastMediaClient client = session.remoteClient;
                // A missing remote client gives the listener a null status.
                MediaStatus status = client != null ? client.getMediaStatus() : null;
                CastStatusListener listener = session.listener;
                if (listener != null) listener.onMediaStatus(status);
        }
    }

    @Override
    public void onItemIdsReplaced(int[] newItemIds) {
        switch (kind) {
            case 0:
                MediaQueueManager manager = (MediaQueueManager)owner;
                ArrayList itemIds2 = IntArrays.toArrayList(newItemIds);
                // A list equal to the current one sends no events. Otherwise the cache is emptied
                // and listeners get a full reload instead of per-index events.
                if (!manager.items.equals(itemIds2)) {
                    manager.notifyQueueWillChange();
                    manager.indexCache.evictAll();
                    manager.pendingRemovedIds.clear();
                    manager.items = itemIds2;
                    MediaQueueManager.rebuildIndex(manager);
                    manager.notifyItemsReloaded();
                    manager.notifyQueueChanged();
                }
                break;
            default:
                super.onItemIdsReplaced(newItemIds);
        }
    }

    @Override
    public void onItemsInserted(int[] itemIds, int insertBeforeItemId) {
        switch (kind) {
            case 0:
                MediaQueueManager manager = (MediaQueueManager)owner;
                int insertIndex;
                // An anchor of 0 means append. Items [4, 6] with anchor 6 and ids [9] become [4,
                // 9, 6], and listeners get itemsInsertedInRange(1, 1).
                if (insertBeforeItemId == 0) {
                    insertIndex = manager.items.size();
                } else {
                    insertIndex = manager.itemIndexes.get(insertBeforeItemId, -1);
                    // An unknown anchor leaves the local list untouched and requests the full
                    // queue.
                    if (insertIndex == -1) {
                        manager.requestItems();
                        return;
                    }
                }
                int count = itemIds.length;
                manager = (MediaQueueManager)owner;
                manager.notifyQueueWillChange();
                manager.items.addAll(insertIndex, IntArrays.toArrayList(itemIds));
                // Positions after the insertion point have shifted, so the whole index is rebuilt.
                MediaQueueManager.rebuildIndex(manager);
                synchronized (manager.listeners) {
                    for (MediaQueueListener queueListener : (Set<MediaQueueListener>) manager.listeners) {
                        queueListener.itemsInsertedInRange(insertIndex, count);
                    }
                }
                manager.notifyQueueChanged();
                break;
            default:
                super.onItemsInserted(itemIds, insertBeforeItemId);
        }
    }

    @Override
    public void onItemsUpdated(MediaQueueItem[] updatedItems) {
        switch (kind) {
            case 0:
                HashSet changedIndexes = new HashSet();
                MediaQueueManager manager = (MediaQueueManager)owner;
                ArrayList pendingIds = manager.pendingRemovedIds;
                SparseIntArray itemIndexes = manager.itemIndexes;
                pendingIds.clear();
                // Each updated item is cached under its id and its position is recorded. An id not
                // in the list ends the handler with a reload, keeping whatever was cached before
                // it.
                for (int itemIndex = 0; itemIndex < updatedItems.length; itemIndex++) {
                    MediaQueueItem item = updatedItems[itemIndex];
                    int itemId = item.b;
                    manager.indexCache.put(itemId, item);
                    int index = itemIndexes.get(itemId, -1);
                    if (index == -1) {
                        manager.requestItems();
                        return;
                    }
                    changedIndexes.add(index);
                }

                for (Object id : pendingIds) {
                    int index = itemIndexes.get(((Integer) id).intValue(), -1);
                    if (index != -1) changedIndexes.add(index);
                }
                pendingIds.clear();
                // The set merges repeats and the sort orders them, so updates at positions 5, 2
                // and 5 are reported as [2, 5].
                ArrayList sortedIndexes = new ArrayList(changedIndexes);
                Collections.sort(sortedIndexes);
                manager.notifyQueueWillChange();
                manager.notifyItemsUpdated(IntArrays.toIntArray(sortedIndexes));
                manager.notifyQueueChanged();
                break;
            default:
                super.onItemsUpdated(updatedItems);
                break;
        }
    }

    @Override
    public void onItemsRemoved(int[] removedItemIds) {
        switch (kind) {
            case 0:
                ArrayList removedItemIndexes = new ArrayList();
                // Each id is dropped from the cache and the index. An unknown id ends the handler
                // with a reload request.
                for (int itemId : removedItemIds) {
                    MediaQueueManager manager = (MediaQueueManager)owner;
                    manager.indexCache.remove(itemId);
                    SparseIntArray itemIndexes = manager.itemIndexes;
                    int removedItemIndex = itemIndexes.get(itemId, -1);
                    if (removedItemIndex == -1) {
                        manager.requestItems();
                        return;
                    }
                    itemIndexes.delete(itemId);
                    removedItemIndexes.add(removedItemIndex);
                }

                if (!removedItemIndexes.isEmpty()) {
                    // The positions reported are those from before removal, sorted. Removing [6,
                    // 4] from [4, 9, 6] reports [0, 2] and leaves [9].
                    Collections.sort(removedItemIndexes);
                    MediaQueueManager manager = (MediaQueueManager)owner;
                    manager.notifyQueueWillChange();
                    // removeAll matches by value, so every occurrence of each removed id leaves
                    // the list.
                    manager.items.removeAll(IntArrays.toArrayList(removedItemIds));
                    MediaQueueManager.rebuildIndex(manager);
                    int[] removedItemsIndexes = IntArrays.toIntArray(removedItemIndexes);
                    synchronized (manager.listeners) {
                        for (MediaQueueListener queueListener : (Set<MediaQueueListener>) manager.listeners) {
                            queueListener.itemsRemovedAtIndexes(removedItemsIndexes);
                        }
                    }
                    manager.notifyQueueChanged();
                }
                break;
            default:
                super.onItemsRemoved(removedItemIds);
        }
    }

    @Override
    public void onItemsReordered(List newOrder, List reorderedItems, int insertBeforeItemId) {
        switch (kind) {
            case 0:
                ArrayList reorderedIndexes = new ArrayList();
                int insertIndex;
                // An anchor of 0 reports the end of the list as the insertion point.
                if (insertBeforeItemId == 0) {
                    insertIndex = ((MediaQueueManager)owner).items.size();
                } else {
                    // Otherwise the anchor's current position is used, falling back to the first
                    // reordered item's old position. An empty reordered list logs a warning and
                    // reports -1.
                    if (reorderedItems.isEmpty()) {
                        CastLogger logger = ((MediaQueueManager)owner).logger;
                        Log.w(logger.tag, logger.format("Received a Queue Reordered message with an empty reordered items IDs list.", new Object[0]));
                        insertIndex = -1;
                    } else {
                        SparseIntArray sparseIntArray = ((MediaQueueManager)owner).itemIndexes;
                        insertIndex = sparseIntArray.get(insertBeforeItemId, -1);
                        if (insertIndex == -1) {
                            insertIndex = sparseIntArray.get(((Integer)reorderedItems.get(0)).intValue(), -1);
                        }
                    }
                }

                // Old positions are collected before items is replaced. An id that is not held
                // stops the handler and triggers a reload.
                for (Integer reorderedItemId : (List<Integer>) reorderedItems) {
                    int itemId = reorderedItemId;
                    int itemIndex = ((MediaQueueManager)owner).itemIndexes.get(itemId, -1);
                    if (itemIndex == -1) {
                        ((MediaQueueManager)owner).requestItems();
                        return;
                    }
                    reorderedIndexes.add(itemIndex);
                }

                MediaQueueManager manager = (MediaQueueManager)owner;
                manager.notifyQueueWillChange();
                // The newOrder list object itself becomes items, and the index is rebuilt from it.
                manager.items = newOrder;
                MediaQueueManager.rebuildIndex(manager);
                synchronized (manager.listeners) {
                    for (MediaQueueListener queueListener : (Set<MediaQueueListener>) manager.listeners) {
                        queueListener.itemsReorderedAtIndexes(reorderedIndexes, insertIndex);
                    }
                }
                manager.notifyQueueChanged();
                break;
            default:
                super.onItemsReordered(newOrder, reorderedItems, insertBeforeItemId);
        }
    }

    @Override
    public void onItemIdsChanged(int[] itemIds) {
        switch (kind) {
            case 0:
                MediaQueueManager manager = (MediaQueueManager)owner;
                ArrayList indexes = new ArrayList();
                // Each id's cached item is removed and its position collected. Positions do not
                // move, so listeners get only an update for those indexes.
                for (int itemId : itemIds) {
                    manager.indexCache.remove(itemId);
                    int index = manager.itemIndexes.get(itemId, -1);
                    if (index == -1) {
                        manager.requestItems();
                        return;
                    }
                    indexes.add(index);
                }

                Collections.sort(indexes);
                manager.notifyQueueWillChange();
                manager.notifyItemsUpdated(IntArrays.toIntArray(indexes));
                manager.notifyQueueChanged();
                break;
            default:
                super.onItemIdsChanged(itemIds);
        }
    }

    @Override
    public void onQueueRefreshRequested() {
        switch (kind) {
            case 0:
                ((MediaQueueManager)owner).requestItems();
                break;
            default:
                super.onQueueRefreshRequested();
        }
    }

    public QueueCallbackProxy(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
