/*
 * Runs one of three blocking live-room requests inside a coroutine, chosen by classId: 0 sends a
 * heartbeat for the current live task, 1 fetches the latest co-hosts, and any other id fetches the
 * product list. Both create and invoke keep the id, so a fresh instance started through invoke
 * runs the same request as the instance it came from. Exceptions inside each request are caught
 * and turned into a result object that carries the error message. A null response body is returned
 * as it is.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RoomInfoResult;
import com.elrinix.app.podcast.model.json.ProductListResult;

public final class LiveRoomRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final LiveRoomManager manager;

    public LiveRoomRequestCoroutine(LiveRoomManager liveRoomManager, Continuation continuation, int i) {
        // The arity of 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.classId = i;
        this.manager = liveRoomManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.classId;
        LiveRoomManager liveRoomManager = this.manager;
        switch (i) {
            case 0:
                return new LiveRoomRequestCoroutine(liveRoomManager, continuation, 0);
            case 1:
                return new LiveRoomRequestCoroutine(liveRoomManager, continuation, 1);
            default:
                return new LiveRoomRequestCoroutine(liveRoomManager, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // The scope argument is only passed to create, which ignores it. The new instance
                // is then resumed with Unit, which throwOnFailure lets through.
                return ((LiveRoomRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                return ((LiveRoomRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((LiveRoomRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        LiveRoomManager liveRoomManager = this.manager;
        switch (i) {
            case 0:
                LiveData liveTaskData = liveRoomManager.liveTask;
                // throwOnFailure rethrows if the coroutine was resumed with a failure. Because it
                // sits outside the try, such a failure propagates instead of becoming an error
                // result.
                ResultKt.throwOnFailure(obj);
                RoomInfoResult roomInfoResult;
                try {
                    RestApi restApi = ApiClient.getApi();
                    // The live task is read from the LiveData twice. If no task is set, both the
                    // channel id and the task id are sent as null.
                    LiveTask liveTask = (LiveTask) liveTaskData.getValue();
                    String channelId = liveTask != null ? liveTask.getChannelId() : null;
                    LiveTask liveTask2 = (LiveTask) liveTaskData.getValue();
                    roomInfoResult = restApi.reqHeartBeat(channelId, liveTask2 != null ? liveTask2.getLiveTaskId() : null).execute().body();
                } catch (Exception e) {
                    // On any exception, including network errors thrown by execute, the localized
                    // message goes into the second constructor argument and every other field is
                    // null.
                    roomInfoResult = new RoomInfoResult(null, e.getLocalizedMessage(), null, null, null, null, null, null);
                }
                return roomInfoResult;
            case 1:
                ResultKt.throwOnFailure(obj);
                LatestCoHostResult latestCoHostResult;
                try {
                    String recordingDir = liveRoomManager.recordingDir;
                    String sessionId = liveRoomManager.sessionId;
                    latestCoHostResult = ApiClient.getApi().reqLatestCoHosts(recordingDir, sessionId).execute().body();
                } catch (Exception e2) {
                    Logger4.error(("req latest co hosts error = " + (e2)));
                    // Unlike the heartbeat branch, this one logs the error and stores it through
                    // setError on an otherwise empty result.
                    latestCoHostResult = new LatestCoHostResult(null, null, null, null);
                    latestCoHostResult.setError(e2.getLocalizedMessage());
                }
                return latestCoHostResult;
            default:
                ResultKt.throwOnFailure(obj);
                try {
                    LiveRoomPropertyHelper liveRoomPropertyHelper = (LiveRoomPropertyHelper) liveRoomManager.giftById.getValue();
                    // getClass() serves as a null check on the helper from giftById, while
                    // fetchProductList itself is called statically. If the helper is null, the
                    // resulting NullPointerException is caught below and returned as an error
                    // result.
                    liveRoomPropertyHelper.getClass();
                    return LiveRoomPropertyHelper.fetchProductList();
                } catch (Exception e3) {
                    ProductListResult productListResult = new ProductListResult();
                    productListResult.setError(e3.getLocalizedMessage());
                    return productListResult;
                }
        }
    }
}
