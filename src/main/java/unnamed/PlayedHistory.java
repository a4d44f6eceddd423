/*
 * Keeps the signed-in user's played-episode history in a remote database and mirrors it in a
 * shared, synchronized map keyed by episode id. markAsPlayed writes or deletes one child per
 * episode under the user's node. It updates the map at once, without waiting for the remote task,
 * and posts a PlayerStateEvent for each change. trimOverflowHistory sorts the entries it is given
 * and deletes those past the membership cap from the remote node. Both reach the remote node
 * through getUserPlayedRef, which returns null when no user is signed in; the remote step is then
 * skipped.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayedEpiId;
import com.elrinix.app.podcast.model.PlayedEpisodeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;

public abstract class PlayedHistory {
    /**
     * Root database reference held by a lazy value; getUserPlayedRef reads it and appends the user
     * id.
     */
    public static final LazyValue dbRef;
    /**
     * Each single call on this map takes its lock. A check followed by a change, as in
     * markAsPlayed, spans two separate calls.
     */
    public static final Map playedEpisodesMap;

    static {
        LazyFactory instantiation = new LazyFactory(6);
        dbRef = new LazyValue(instantiation);
        playedEpisodesMap = Collections.synchronizedMap(new ArrayMap());
    }

    // Removes the played entries beyond the allowed history size from the remote store,
    // waiting up to 20 seconds for the update to complete.
    public static void trimOverflowHistory(ArrayMap playedEpisodesMap) throws InterruptedException {
        Integer num;
        LinkedHashMap linkedHashMap;
        ArrayList arrayList;
        int limit;
        // The latch is held in this holder so the completion listener built below can reach it.
        Ref.ObjectRef resultHolder = new Ref.ObjectRef();
        int size = playedEpisodesMap.size();
        // The cap is 2000, 1000 or 500 depending on the pro and premium memberships. The same
        // choice is made again below to find the first index to delete, and both must agree.
        if (CouponHelper.isProMember()) {
            num = 2000;
        } else {
            num = CouponHelper.isPremiumMember() ? 1000 : 500;
        }
        // Nothing happens at or under the cap. For example, a non-member with 620 entries is 120
        // over, so the method goes on.
        if (size - num.intValue() > 0) {
            ArrayList arrayList2 = new ArrayList();
            Collection values = playedEpisodesMap.values();
            if (values != null) {
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    arrayList2.add((PlayedEpisodeId) iterator.next());
                }
            }
            // The sort decides which entries fall past the cap, and FileComparator(4) sets that
            // order.
            if (arrayList2.size() > 1) {
                CollectionsKt.sortWith(arrayList2, new FileComparator(4));
            }
            LinkedHashMap linkedHashMap3 = new LinkedHashMap();
            Logger4.d("delete one overflow history: all played list = " + arrayList2);
            Logger4.d(StringFormatter2.concat(arrayList2.size(), "delete one overflow history: all played size = "));
            if (CouponHelper.isProMember()) {
                arrayList = arrayList2;
                linkedHashMap = linkedHashMap3;
                limit = 2000;
            } else if (CouponHelper.isPremiumMember()) {
                limit = 1000;
                arrayList = arrayList2;
                linkedHashMap = linkedHashMap3;
            } else {
                limit = 500;
                arrayList = arrayList2;
                linkedHashMap = linkedHashMap3;
            }
            int count = arrayList.size();
            int i = limit;
            // Every sorted entry from index limit onward is marked for deletion: with limit 500
            // and 620 entries, that is indices 500 to 619, or 120 entries. Entries with an empty
            // episode id are skipped, and repeated ids collapse into one key.
            while (i < count) {
                if (!TextUtils.isEmpty(((PlayedEpisodeId) arrayList.get(i)).getEpiId())) {
                    // A null value in updateChildren deletes that child, so this map lists
                    // removals only.
                    linkedHashMap.put(((PlayedEpisodeId) arrayList.get(i)).getEpiId(), null);
                }
                i++;
            }
            Logger4.d(StringFormatter2.concat(linkedHashMap.size(), "delete one overflow history: deleted size = "));
            Logger4.d("delete one overflow history: deleted played = " + linkedHashMap);
            // Only the remote node is trimmed; the map passed in and the static map are not
            // changed.
            resultHolder.element = new CountDownLatch(1);
            // When no user is signed in, no update is sent and no completion listener is attached.
            // Nothing here then releases the latch, and the await runs the full 20 seconds.
            DatabaseReference userPlayedRef = PlayedHistory.getUserPlayedRef();
            if (userPlayedRef != null) {
                Task<Void> taskUpdateChildren = userPlayedRef.updateChildren(linkedHashMap);
                if (taskUpdateChildren != null) {
                    taskUpdateChildren.addOnCompleteListener(new CompletionLatchListener(resultHolder, 1));
                }
            }
            ((CountDownLatch) resultHolder.element).await(20L, TimeUnit.SECONDS);
        }
    }

    /**
     * A null playlist is only logged. Marking writes a PlayedEpiId stamped with the current time
     * for each episode. Unmarking acts only on ids already in the local map, so unmarking an
     * unplayed episode sends no delete and posts no event.
     */
    public static void markAsPlayed(List playlist, boolean mark) {
        Logger4.d("mark as played: size = " + (playlist != null ? Integer.valueOf(playlist.size()) : null) + ", played = " + mark);
        Map allPlayedIdsMap = playedEpisodesMap;
        if (playlist != null) {
            for (Episode res : (List<Episode>) playlist) {
                if (mark) {
                    // One timestamp is taken here, so the remote value and the local
                    // PlayedEpisodeId carry the same ts.
                    PlayedEpiId playedEpiId = new PlayedEpiId(System.currentTimeMillis());
                    DatabaseReference userPlayedRef = PlayedHistory.getUserPlayedRef();
                    if (userPlayedRef != null) {
                        DatabaseReference databaseReferenceChild = userPlayedRef.child(res.getId());
                        if (databaseReferenceChild != null) {
                            Task<Void> taskValue = databaseReferenceChild.setValue(playedEpiId);
                            if (taskValue != null) {
                                NavFunction taskCallback = new NavFunction(26);
                                Task<Void> taskK = taskValue.addOnSuccessListener(new RxFunction(taskCallback, 10));
                                if (taskK != null) {
                                    Task<Void> taskC = taskK.addOnFailureListener(new MultiPurposeHandler(16));
                                    if (taskC != null) {
                                        taskC.addOnCompleteListener(new MultiPurposeHandler(17));
                                    }
                                }
                            }
                        }
                    }
                    // The local map and the event are updated even when the user is signed out or
                    // the remote write later fails. requireNonNull throws on a null id before the
                    // put.
                    allPlayedIdsMap.put(res.getId(), new PlayedEpisodeId(Objects.requireNonNull(res.getId()), playedEpiId.getTs()));
                    EventBus.getDefault().post(new PlayerStateEvent(res));
                } else if (allPlayedIdsMap.containsKey(res.getId())) {
                    DatabaseReference userPlayedRef2 = PlayedHistory.getUserPlayedRef();
                    if (userPlayedRef2 != null) {
                        DatabaseReference databaseReferenceChild2 = userPlayedRef2.child(res.getId());
                        if (databaseReferenceChild2 != null) {
                            Task<Void> taskRemoveValue = databaseReferenceChild2.removeValue();
                            if (taskRemoveValue != null) {
                                NavFunction taskCallback2 = new NavFunction(27);
                                Task<Void> taskK2 = taskRemoveValue.addOnSuccessListener(new RxFunction(taskCallback2, 11));
                                if (taskK2 != null) {
                                    Task<Void> taskC2 = taskK2.addOnFailureListener(new MultiPurposeHandler(18));
                                    if (taskC2 != null) {
                                        taskC2.addOnCompleteListener(new MultiPurposeHandler(19));
                                    }
                                }
                            }
                        }
                    }
                    // The entry is removed locally right away, without waiting for the remote
                    // delete.
                    allPlayedIdsMap.remove(res.getId());
                    EventBus.getDefault().post(new PlayerStateEvent(res));
                }
            }
        }
        Logger4.d("all allPlayedIdsMap = " + allPlayedIdsMap);
    }

    /**
     * Returns the user's node under the root reference. It returns null, after logging a warning,
     * when the user is not logged in or the user id is null.
     */
    public static DatabaseReference getUserPlayedRef() {
        if (FirebaseAuthHelper.isLoggedIn() && FirebaseAuthHelper.getUserId() != null) {
            DatabaseReference databaseReference = (DatabaseReference) dbRef.getValue();
            return databaseReference.child(FirebaseAuthHelper.getUserId());
        }
        Logger4.warn("firebase db has not login");
        return null;
    }

}
