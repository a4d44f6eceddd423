/*
 * Runs one of three steps of syncing play data with Firebase, chosen by kind. Kind 0 blocks the
 * calling thread while it reads play history and played episodes from the Realtime Database, trims
 * both, deletes local unplayed rows that are now played, and returns a Pair of the history list
 * and a merged played map. Kind 1 takes a token response and starts a custom-token sign-in, whose
 * success goes to a new instance of kind 2. Kind 2 logs the uid and calls
 * FirebaseAuthHelper.onLoginSuccess. Kind 1 also sets static login flags in FirebaseAuthHelper
 * that other code shares.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.Query;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.model.PlayedEpisode;
import com.elrinix.app.podcast.model.PlayedEpisodeId;
import com.elrinix.app.podcast.model.UnplayedEpisode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PlaybackSyncTask implements Function1 {
    public final int kind;
    /**
     * Passed to the overflow deletion in kind 0 and to the login-success handler in the default
     * branch.
     */
    public final Context context;

    public PlaybackSyncTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            Context context = this.context;
            switch (this.kind) {
                case 0:
                    Integer num = (Integer) obj;
                    LazyValue lazyValue = PlayHistoryManager.databaseRef;
                    // Only the complete listener receives this latch. If the query or any task
                    // step is null, nothing can release it, and the await below waits the full 20
                    // seconds.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    ArrayMap arrayMap = new ArrayMap();
                    Query databaseReference = PlayHistoryManager.getDatabaseReference();
                    if (databaseReference != null) {
                        Task task = databaseReference.get();
                        if (task != null) {
                            int i3 = 0;
                            // arrayMap goes to the success listener; the loop below reads its keys
                            // as strings and its values as PlayHistory.
                            Task addOnSuccessListener = task.addOnSuccessListener(new MultiplexedCallback(new FirebaseHistoryLoader(arrayMap, i3), 15));
                            if (addOnSuccessListener != null) {
                                Task addOnCompleteListener = addOnSuccessListener.addOnCompleteListener(new CountDownCompleteListener(countDownLatch, i3));
                                if (addOnCompleteListener != null) {
                                    addOnCompleteListener.addOnFailureListener(new ThrowingCallback(9));
                                }
                            }
                        }
                    }
                    // After a timeout the code goes on with a fresh empty map; a late listener
                    // writes only into the map it was given.
                    if (!countDownLatch.await(20L, TimeUnit.SECONDS)) {
                        arrayMap = new ArrayMap();
                    }
                    LazyValue lazyValue2 = PlayedHistory.dbRef;
                    CountDownLatch countDownLatch2 = new CountDownLatch(1);
                    ArrayMap arrayMap2 = new ArrayMap();
                    Logger4.debug("get all played from fb: " + 3);
                    Query userPlayedRef = PlayedHistory.getUserPlayedRef();
                    if (userPlayedRef != null) {
                        Task task2 = userPlayedRef.get();
                        if (task2 != null) {
                            Task addOnSuccessListener2 = task2.addOnSuccessListener(new MultiplexedCallback(new FirebaseHistoryLoader(arrayMap2, 1), 17));
                            if (addOnSuccessListener2 != null) {
                                Task addOnCompleteListener2 = addOnSuccessListener2.addOnCompleteListener(new CountDownCompleteListener(countDownLatch2, 1));
                                if (addOnCompleteListener2 != null) {
                                    addOnCompleteListener2.addOnFailureListener(new ThrowingCallback(11));
                                }
                            }
                        }
                    }
                    // The played read has the same 20-second bound. On timeout the played map
                    // starts empty, so no unplayed rows are deleted and the merge keeps only local
                    // entries.
                    if (!countDownLatch2.await(20L, TimeUnit.SECONDS)) {
                        arrayMap2 = new ArrayMap();
                    }
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) arrayMap.entrySet()) {
                        PlayHistory playHistory = (PlayHistory) entry.getValue();
                        // A history entry with no episode id takes its map key as the id.
                        if (TextUtils.isEmpty(playHistory.getEpiId())) {
                            playHistory.setEpiId((String) entry.getKey());
                        }
                        arrayList.add(entry.getValue());
                    }
                    // A list with one element or none is not sorted.
                    if (arrayList.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(arrayList, new FileComparator(3));
                    }
                    // Each cleanup step has its own try, so a failure in one is logged and the
                    // rest of the sync still runs.
                    try {
                        LazyValue lazyValue3 = PlayHistoryManager.databaseRef;
                        PlayHistoryManager.deleteOverflowHistory(context, arrayList);
                    } catch (Exception e) {
                        Logger4.error(StringFormatter2.concatObject(e, "delete overflow history failed: "));
                    }
                    try {
                        PlayedHistory.trimOverflowHistory(arrayMap2);
                    } catch (Exception e2) {
                        Logger4.error(StringFormatter2.concatObject(e2, "delete overflow played failed: "));
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Map.Entry entry2 : (Set<Map.Entry>) arrayMap2.entrySet()) {
                        arrayList2.add(entry2.getKey());
                    }
                    PlayedEpisodeStore playedEpisodeStore = new PlayedEpisodeStore();
                    try {
                        // Every episode id in the remote played map is removed from the local
                        // unplayed table.
                        playedEpisodeStore.dbUtils.delete(UnplayedEpisode.class, WhereBuilder.b("episodeId", "IN", arrayList2));
                        Logger4.debug("delete all played by ids: %s", arrayList2);
                    } catch (Exception e3) {
                        Logger4.error("error: %s", e3);
                    }
                    ArrayList arrayList3 = new ArrayList();
                    try {
                        // Local played rows form the base of the merged map; if the query fails,
                        // the base stays empty.
                        Collection findAll = DatabaseManager.getDbUtils()
                                .findAll(Selector.from(PlayedEpisode.class).orderBy("id", true));
                        if (!findAll.isEmpty()) {
                            arrayList3.addAll(findAll);
                        }
                    } catch (Exception e4) {
                        Logger4.error(StringFormatter2.concatObject(e4, "error: "));
                    }
                    // LinkedHashMap keeps the local rows' order. Remote entries are put
                    // afterwards, so a remote value replaces a local one with the same id in
                    // place: local "e1"→(e1, ts 5) plus remote "e1"→X leaves "e1"→X at its local
                    // position, and remote-only ids are appended.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Object obj2 : arrayList3) {
                        PlayedEpisode playedEpisode = (PlayedEpisode) obj2;
                        linkedHashMap.put(playedEpisode.getId(), new PlayedEpisodeId(playedEpisode.getId(), playedEpisode.getTs()));
                    }
                    for (Map.Entry entry3 : (Set<Map.Entry>) arrayMap2.entrySet()) {
                        linkedHashMap.put(entry3.getKey(), entry3.getValue());
                    }
                    // first is the sorted history list; second is the merged played map.
                    return new kotlin.Pair(arrayList, linkedHashMap);
                case 1:
                    HashMap hashMap = (HashMap) obj;
                    // A null response, or one with an error, marks premium as checked and ends the
                    // login attempt. A response without a token only ends the login attempt.
                    if (hashMap != null) {
                        if (hashMap.get("error") == null) {
                            if (hashMap.get("token") != null) {
                                Task signInWithCustomToken = FirebaseAuth.getInstance().signInWithCustomToken((String) hashMap.get("token"));
                                // Kind 2 of this class handles the sign-in result, and this path
                                // leaves loginInProgress unchanged here.
                                PlaybackSyncTask loginCallback = new PlaybackSyncTask(context, 2);
                                signInWithCustomToken.addOnSuccessListener(new MultiplexedCallback(loginCallback, 28)).addOnFailureListener(new ThrowingCallback(15)).addOnCompleteListener(new ThrowingCallback(16));
                            } else {
                                FirebaseAuthHelper.loginInProgress = false;
                            }
                        } else {
                            FirebaseAuthHelper.premiumChecked = true;
                            FirebaseAuthHelper.loginInProgress = false;
                        }
                    } else {
                        FirebaseAuthHelper.loginInProgress = false;
                        FirebaseAuthHelper.premiumChecked = true;
                        Logger4.error("error: response is null!");
                    }
                    return unit;
                default:
                    // The default branch expects an AuthResult; a missing user only changes the
                    // logged uid to null.
                    FirebaseUser user = ((AuthResult) obj).getUser();
                    Logger4.debug(StringFormatter2.concatObject(user != null ? user.getUid() : null, "firebase auth login success: "));
                    FirebaseAuthHelper.onLoginSuccess(context);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Everything thrown, including InterruptedException from await, is rethrown unchanged
            // and undeclared, because invoke cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from CountDownLatch.await) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
