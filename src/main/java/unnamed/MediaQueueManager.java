/*
 * Keeps a local copy of a cast session's queue as an ordered list of item ids, with itemIndexes
 * mapping each id to its position. It reports changes to registered MediaQueueListener objects.
 * The constructor registers a QueueCallbackProxy of kind 0, which edits items, itemIndexes and
 * indexCache as queue messages arrive. It also asks for the full queue when the current item id is
 * non-zero. Every edit is bracketed by mediaQueueWillChange before and mediaQueueChanged after,
 * with the specific event between. getItemIds, the listener methods and requestItems must run on
 * the main thread.
 */
package unnamed;

import android.os.Looper;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.cast.zzet;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MediaQueueManager {
    public final CastMediaClient castSession;
    /**
     * Item ids in queue order. After every change, rebuildIndex brings itemIndexes back in step
     * with it.
     */
    public List items;
    public final SparseIntArray itemIndexes;
    public final ArrayList pendingRemovedIds;
    public final ArrayDeque requestQueue;
    public final zzet handler;
    public final MediaQueueCache indexCache;
    public final DeferredTask3 refreshRunnable;
    public final Set listeners = Collections.synchronizedSet(new HashSet());
    /**
     * The outstanding queue request; while it is non-null, requestItems starts nothing new.
     */
    public BasePendingResult pendingLoad;
    public BasePendingResult pendingFetch;
    /**
     * Last value read by getCurrentItemId. Zero means there is nothing to load, and a change of
     * value makes the callback proxy reset and reload.
     */
    public long currentItemId;
    public final CastLogger logger;

    public MediaQueueManager(CastMediaClient remoteMediaClient) {
        logger = new CastLogger("MediaQueue", null);
        castSession = remoteMediaClient;
        Math.max(20, 1);
        items = new ArrayList();
        itemIndexes = new SparseIntArray();
        pendingRemovedIds = new ArrayList();
        requestQueue = new ArrayDeque(20);
        handler = new zzet(Looper.getMainLooper());
        refreshRunnable = new DeferredTask3(this, 1);
        remoteMediaClient.addCallback(new QueueCallbackProxy(this, 0));
        indexCache = new MediaQueueCache(this);
        // Read before requestItems, which loads nothing while this id is 0.
        currentItemId = getCurrentItemId();
        requestItems();
    }

    public final int[] getItemIds() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        return IntArrays.toIntArray(items);
    }

    public final void addListener(MediaQueueListener listener) {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        listeners.add(listener);
    }

    public final void removeListener(MediaQueueListener listener) {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        listeners.remove(listener);
    }

    /**
     * Empties every local structure and cancels outstanding work, then reports a full reload.
     * Listeners see will-change, reloaded and changed in that order, even if the queue was already
     * empty.
     */
    public final void reset() {
        notifyQueueWillChange();
        items.clear();
        itemIndexes.clear();
        indexCache.evictAll();
        pendingRemovedIds.clear();
        handler.removeCallbacks(refreshRunnable);
        requestQueue.clear();
        if (pendingLoad != null) {
            pendingLoad.cancel();
            pendingLoad = null;
        }
        if (pendingFetch != null) {
            pendingFetch.cancel();
            pendingFetch = null;
        }
        notifyItemsReloaded();
        notifyQueueChanged();
    }

    public final void requestItems() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        // With no current item, or with a load already outstanding, the call does nothing.
        if (currentItemId != 0) {
            if (pendingLoad == null) {
                if (pendingLoad != null) {
                    pendingLoad.cancel();
                    pendingLoad = null;
                }
                if (pendingFetch != null) {
                    pendingFetch.cancel();
                    pendingFetch = null;
                }
                CastMediaClient session = castSession;
                BasePendingResult result;
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                if (!session.isConnected()) {
                    // When disconnected, no request is sent; createEmptyResult supplies the result
                    // object that the callback is attached to.
                    result = CastMediaClient.createEmptyResult();
                } else {
                    RemoteStatusRequest request = new RemoteStatusRequest(session);
                    result = request;
                    CastMediaClient.startRequest(request);
                }
                // Kept so that later calls see a load in progress and so that reset can cancel it.
                pendingLoad = result;
                result.setResultCallback(new QueueResultCallback(this, 0));
            }
        }
    }

    /**
     * Returns status.b when the player state is not 1. In state 1 it depends on the idle reason:
     * reasons 1 and 3 return status.b only when status.p is non-zero, and reason 2 returns it only
     * when the stream type is 2. Any other reason, or no status at all, gives 0.
     */
    public final long getCurrentItemId() {
        MediaStatus status = castSession.getMediaStatus();
        if (status != null) {
            MediaInfo mediaInfo = status.a;
            int streamType = mediaInfo == null ? -1 : mediaInfo.b;
            int playerState = status.e;
            int idleReason = status.f;
            int currentItemId = status.p;
            if (playerState != 1) {
                return status.b;
            }
            if (idleReason != 1) {
                if (idleReason != 2) {
                    if (idleReason != 3) {
                        return 0;
                    }
                } else {
                    if (streamType != 2) {
                        return 0;
                    }
                    return status.b;
                }
            }
            if (currentItemId != 0) {
                return status.b;
            }
        }
        return 0;
    }

    public final void notifyQueueChanged() {
        
        // Iterating a Collections.synchronizedSet needs its lock held by hand. Every notify method
        // here and in QueueCallbackProxy follows that pattern.
        synchronized (listeners) {
            Iterator<MediaQueueListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                MediaQueueListener next = iterator.next();
                next.mediaQueueChanged();
            }
        }
    }

    public final void notifyItemsReloaded() {
        
        synchronized (listeners) {
            Iterator<MediaQueueListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                MediaQueueListener next = iterator.next();
                next.itemsReloaded();
            }
        }
    }

    public final void notifyItemsUpdated(int[] iArr) {
        
        synchronized (listeners) {
            Iterator<MediaQueueListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                MediaQueueListener next = iterator.next();
                next.itemsUpdatedAtIndexes(iArr);
            }
        }
    }

    public final void notifyQueueWillChange() {
        
        synchronized (listeners) {
            Iterator<MediaQueueListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                MediaQueueListener next = iterator.next();
                next.mediaQueueWillChange();
            }
        }
    }

    // Maps each item id to its position in the queue.
    public static void rebuildIndex(MediaQueueManager manager) {
        SparseIntArray sparseIntArray = manager.itemIndexes;
        // Cleared first so ids no longer in items keep no stale position. For items [7, 3, 9] the
        // map becomes 7→0, 3→1, 9→2; a repeated id keeps its last position.
        sparseIntArray.clear();
        for (int i = 0; i < manager.items.size(); i++) {
            sparseIntArray.put(((Number) manager.items.get(i)).intValue(), i);
        }
    }
}
