/*
 * Runs one of five blocking jobs as a coroutine body chosen by kind. Kind 0 requests the live-room
 * user property through the API, kind 1 fetches a user profile through UserProfileCache, kind 2
 * removes a stored analytics key, kind 3 sleeps for 500 ms, and any other kind collects the ids of
 * followed podcasts from the database. create copies the kind into a fresh instance and invoke
 * runs it at once. No body suspends, so the caller's dispatcher decides which thread blocks.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.os.SystemClock;

import androidx.collection.ArraySet;

import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.Podcast;

import java.util.List;

public final class LiveRoomSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public LiveRoomSuspendTask(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeObject;
        Continuation continuation = (Continuation) continuationObject;
        // Kinds 0, 1 and the default pass the body's result back, while kinds 2 and 3 discard it
        // and return Unit.
        switch (i) {
            case 0:
                return ((LiveRoomSuspendTask) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((LiveRoomSuspendTask) create(scope, continuation)).invokeSuspend(unit);
            case 2:
                LiveRoomSuspendTask liveRoomSuspendTask = (LiveRoomSuspendTask) create(scope, continuation);
                unit = Unit.INSTANCE;
                liveRoomSuspendTask.invokeSuspend(unit);
                break;
            case 3:
                LiveRoomSuspendTask liveRoomSuspendTask2 = (LiveRoomSuspendTask) create(scope, continuation);
                unit = Unit.INSTANCE;
                liveRoomSuspendTask2.invokeSuspend(unit);
                break;
            default:
                return ((LiveRoomSuspendTask) create(scope, continuation)).invokeSuspend(unit);
        }
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored, and every kind of 4 or more maps to 4, which reaches the
        // same default body.
        switch (this.kind) {
            case 0:
                return new LiveRoomSuspendTask(2, 0, continuation);
            case 1:
                return new LiveRoomSuspendTask(2, 1, continuation);
            case 2:
                return new LiveRoomSuspendTask(2, 2, continuation);
            case 3:
                return new LiveRoomSuspendTask(2, 3, continuation);
            default:
                return new LiveRoomSuspendTask(2, 4, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(result);
                LiveRoomUserProperty liveRoomUserProperty;
                try {
                    liveRoomUserProperty = ApiClient.getInstance().requestUserProperty().execute().body();
                    // A property judged invalid is serialized to JSON and stored through
                    // Analytics, then returned anyway.
                    boolean invalid = LiveRoomUserProperty.Companion.invalid(liveRoomUserProperty);
                    if (invalid) {
                        String json = AppUtils5.toJson(liveRoomUserProperty);
                        Analytics.getInstance().put(7200, "live_room_user_property", json);
                    }
                    Logger3.debug("reqUserProperty result = " + liveRoomUserProperty);
                } catch (Exception e) {
                    String message = e.getLocalizedMessage();
                    liveRoomUserProperty = new LiveRoomUserProperty();
                    liveRoomUserProperty.setError(message);
                }
                return liveRoomUserProperty;
            case 1:
                ResultKt.throwOnFailure(result);
                return UserProfileCache.fetchUserProfile(0, "", false);
            case 2:
                ResultKt.throwOnFailure(result);
                try {
                    // Failures are swallowed, so removing the key never fails the coroutine.
                    Analytics.getInstance().remove("new_live_post_comment_received_key");
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                // Blocks the current thread for half a second rather than suspending.
                SystemClock.sleep(500);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                // Uses a set, so repeated ids collapse into one. A null or empty query result
                // leaves the set empty, and a DbException is printed and the set is returned as it
                // stands.
                ArraySet<String> followedIds = new ArraySet<>();
                try {
                    List<DbModel> list = DatabaseManager.getDbUtils()
                            .findDbModelAll(DbModelSelector.from(Podcast.class).select("id")
                            .where("is_follow", "=", Integer.valueOf(1)));
                    if (list != null && list.size() > 0) {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            String id = list.get(index).getString("id");
                            followedIds.add(id);
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                return followedIds;
        }
    }
}
