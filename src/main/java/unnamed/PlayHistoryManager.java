/*
 * Keeps each episode's PlayHistory in a static in-memory map keyed by episode id and mirrors
 * changes to a Firebase Realtime Database node under the signed-in user's id. Every write first
 * asks getDatabaseReference for that node. The node is null when no user is logged in, in which
 * case only the local map changes. Remote writes run asynchronously with listeners attached.
 * deleteOverflowHistory is the only method that blocks, and it waits on a latch for its deletion
 * task.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayHistory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PlayHistoryManager {
    public static final ArrayMap historyCache;
    /**
     * Produces the root database reference lazily; getDatabaseReference narrows it to the current
     * user's child.
     */
    public static final LazyValue databaseRef;

    static {
        MultiTypeBuffer refFactory = new MultiTypeBuffer(4);
        databaseRef = new LazyValue(refFactory);
        historyCache = new ArrayMap<>();
        MultiTypeBuffer otherFactory = new MultiTypeBuffer(5);
        new LazyValue(otherFactory);
    }

    /**
     * Entries at index maxCount and above are deleted, so the order of histories decides which
     * ones survive. The calling thread can block for up to 20 seconds.
     */
    public static final void deleteOverflowHistory(Context context, ArrayList histories) throws InterruptedException {
        context.getClass();
        Ref.ObjectRef latchHolder = new Ref.ObjectRef();
        int overflow;
        int maxCount;
        // Example: a non-member with 25 histories has an overflow of 5, so indices 20 to 24 are
        // deleted.
        if (CouponHelper.isPremiumMember() || CouponHelper.isProMember()) {
            maxCount = 100;
        } else {
            maxCount = 20;
        }

        overflow = histories.size() - maxCount;
        Logger4.d("delete overflow history: max count = " + overflow
                + ", size = " + histories.size());
        if (overflow > 0) {
            // The latch is created only when something must be deleted and reaches the completion
            // listener through the holder.
            latchHolder.element = new CountDownLatch(1);
            Map toDelete = new LinkedHashMap<>();
            Logger4.d(StringFormatter2.appendNumber(histories.size(),
                    "delete overflow history: all history size = "));

            // Every entry past the limit is removed by writing null for its key.
            for (int i = maxCount; i < histories.size(); i++) {
                String epiId = ((PlayHistory) histories.get(i)).getEpiId();
                if (!TextUtils.isEmpty(epiId)) {
                    // Duplicate ids collapse into one map key, and entries with an empty id are
                    // only logged and stay on the server.
                    toDelete.put(epiId, null);
                } else {
                    Logger4.error("find one play history: epiId is empty!!");
                }
            }

            Logger4.d("delete overflow history: allHistories history = " + histories);
            Logger4.d("delete overflow history: needDeleteMaps history = " + toDelete);
            DatabaseReference reference = getDatabaseReference();
            // Without a reference or a task nothing is written, and the await below returns only
            // after its timeout; its boolean result is not checked.
            if (reference != null) {
                Task task = reference.updateChildren(toDelete);
                if (task != null) {
                    task = task.addOnCompleteListener(new CompletionLatchListener(latchHolder, 0));
                    if (task != null) {
                        NavFunction successAction = new NavFunction(23);
                        task = task.addOnSuccessListener(new RxFunction(successAction, 16));
                        if (task != null) {
                            task.addOnFailureListener(new MultiPurposeHandler(10));
                        }
                    }
                }
            }

            // Waits up to 20 seconds for the deletion to complete.
            ((CountDownLatch) latchHolder.element).await(20L, TimeUnit.SECONDS);
        }

    }

    /**
     * Works on a copy of the cached values, so later changes to the cache do not affect the
     * returned list. Sorting is skipped when there are zero or one entries.
     */
    public static final ArrayList getHistoryIds() {
        ArrayList histories = new ArrayList<>();
        Collection values = historyCache.values();
        values.getClass();
        histories.addAll(values);
        if (histories.size() > 1) {
            CollectionsKt.sortWith(histories, new FileComparator(3));
        }

        ArrayList ids = new ArrayList<>();
        Iterator iterator = histories.iterator();

        while (iterator.hasNext()) {
            ids.add(((PlayHistory) iterator.next()).getEpiId());
        }

        return ids;
    }

    public static final DatabaseReference getDatabaseReference() {
        DatabaseReference reference;
        // getUserId is checked for null and then called again for the value; the getClass call
        // below throws NullPointerException if it has become null.
        if (FirebaseAuthHelper.isLoggedIn() && FirebaseAuthHelper.getUserId() != null) {
            reference = (DatabaseReference) databaseRef.getValue();
            String userId = FirebaseAuthHelper.getUserId();
            userId.getClass();
            reference = reference.child(userId);
        } else {
            Logger4.warn("firebase db has not login");
            reference = null;
        }

        return reference;
    }

    /**
     * Does nothing for an id that is not cached. Otherwise the cache entry is removed at once,
     * whether or not the user is logged in and before the remote removal finishes.
     */
    public static final void removeHistory(String epiId) {
        epiId.getClass();
        ArrayMap cache = historyCache;
        PlayHistory history = (PlayHistory) cache.get(epiId);
        if (history == null) {
            return;
        }
        DatabaseReference reference = getDatabaseReference();
        if (reference != null) {
            Task task = reference.child(history.getEpiId()).removeValue();
            NavFunction onSuccess = new NavFunction(24);
            task.addOnSuccessListener(new RxFunction(onSuccess, 8))
                    .addOnFailureListener(new MultiPurposeHandler(12))
                    .addOnCompleteListener(new MultiPurposeHandler(13));
        }

        cache.remove(history.getEpiId());
    }

    /**
     * A null list is ignored, and only episodes that are already cached are touched. Each one gets
     * position 0 locally and a one-field remote update.
     */
    public static final void resetPositions(List episodes) {
        if (episodes != null) {
            Iterator iterator = episodes.iterator();

            while (iterator.hasNext()) {
                Episode episode = (Episode) iterator.next();
                PlayHistory history = (PlayHistory) historyCache.get(episode.getId());
                if (history != null) {
                    history.setPosition(0);
                    DatabaseReference reference = getDatabaseReference();
                    if (reference != null) {
                        DatabaseReference episodeRef = reference.child(episode.getId());
                        if (episodeRef != null) {
                            Map update = Collections.singletonMap("position", 0);
                            update.getClass();
                            Task task = episodeRef.updateChildren(update);
                            if (task != null) {
                                NavFunction onSuccess = new NavFunction(25);
                                task = task.addOnSuccessListener(new RxFunction(onSuccess, 9));
                                if (task != null) {
                                    task = task.addOnFailureListener(new MultiPurposeHandler(14));
                                    if (task != null) {
                                        task.addOnCompleteListener(new MultiPurposeHandler(15));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Two paths. If a cached entry exists with a positive player duration, only position is sent,
     * plus durationFromPlayer when the new one is positive and different; only position is copied
     * into the cached object. Otherwise the history is stamped with the current time, sent as a
     * full map and replaces the cache entry.
     */
    public static final void updatePlayHistory(PlayHistory playHistory) {
        playHistory.getClass();
        Logger4.d("update play history position: " + playHistory);
        String epiId = playHistory.getEpiId();
        ArrayMap cache = historyCache;
        PlayHistory cached = (PlayHistory) cache.get(epiId);
        Map<String, Object> changes = new LinkedHashMap<>();
        if (cached != null && cached.getDurationFromPlayer() > 0) {
            changes.put("position", playHistory.getPosition());
            cached.setPosition(playHistory.getPosition());
            // Example: cached duration 3600 and incoming position 120 with duration 3600 sends
            // only position 120; an incoming duration of 3700 also sends durationFromPlayer 3700.
            if (playHistory.getDurationFromPlayer() > 0 && playHistory.getDurationFromPlayer() != cached.getDurationFromPlayer()) {
                changes.put("durationFromPlayer", playHistory.getDurationFromPlayer());
            }
        } else {
            playHistory.setTs(System.currentTimeMillis());
            changes = playHistory.toMap();
            cache.put(playHistory.getEpiId(), playHistory);
        }

        Logger4.d("update play history position: map = %s", changes);
        DatabaseReference reference = getDatabaseReference();
        if (reference != null) {
            // updateChildren merges only the given keys, so fields that are not in changes keep
            // their server values.
            Task task = reference.child(playHistory.getEpiId()).updateChildren(changes);
            NavFunction onSuccess = new NavFunction(23);
            task.addOnSuccessListener(new MultiPurposeHandler(onSuccess, 9))
                    .addOnFailureListener(new MultiPurposeHandler(10))
                    .addOnCompleteListener(new MultiPurposeHandler(11));
        }

    }
}
