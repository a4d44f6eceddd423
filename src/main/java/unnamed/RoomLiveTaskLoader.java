/*
 * Coroutine body that loads room data for a LiveAudioViewModel into a shared Ref.ObjectRef instead
 * of returning it. Index 0 yields the live-task detail, reusing the view model's initial result
 * when one is present. Any other index yields the live-room info, turning a thrown exception into
 * a RoomInfoResult that carries the error text. create copies the holder, view model and index
 * onto a new continuation, and invoke runs that copy once. Callers then read state.element.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.elrinix.app.podcast.model.RoomInfoResult;
import com.elrinix.app.podcast.model.json.LiveTaskResult;

public final class RoomLiveTaskLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final Ref.ObjectRef state;
    public final LiveAudioViewModel viewModel;

    public RoomLiveTaskLoader(Ref.ObjectRef resultHolder, LiveAudioViewModel liveAudioViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.state = resultHolder;
        this.viewModel = liveAudioViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.index) {
            case 0:
                return new RoomLiveTaskLoader(this.state, this.viewModel, continuation2, 0);
            default:
                return new RoomLiveTaskLoader(this.state, this.viewModel, continuation2, 1);
        }
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded and Unit is returned, so the holder is the only
        // output.
        switch (this.index) {
            case 0:
                ((RoomLiveTaskLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((RoomLiveTaskLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * There are no suspension points: each branch runs straight through, stores its value and
     * returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object roomInfo;
        Unit unit = Unit.INSTANCE;
        Ref.ObjectRef resultHolder = this.state;
        LiveAudioViewModel liveAudioViewModel = this.viewModel;
        switch (this.index) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any request is
                // made.
                ResultKt.throwOnFailure(obj);
                LiveTaskResult liveTaskResult = liveAudioViewModel.initialTaskResult;
                // A non-null initial task result skips the request entirely. Only a null one
                // triggers getLiveTaskDetail with the view model's room id and tag. Exceptions
                // from that request are not caught in this branch.
                if (liveTaskResult == null) {
                    Logger4.debug("do request live task detail.");
                    CacheWriter callManager = liveAudioViewModel.getUserRepository();
                    String str = liveAudioViewModel.roomId;
                    String str2 = liveAudioViewModel.roomTag;
                    // This null-checks the repository returned by getUserRepository. The request
                    // itself goes through CacheWriter.INSTANCE.
                    callManager.getClass();
                    roomInfo = CacheWriter.INSTANCE.getLiveTaskDetail(str, str2);
                } else {
                    Logger4.debug("do not request live task detail.");
                    roomInfo = liveTaskResult;
                }
                resultHolder.element = roomInfo;
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                try {
                    CacheWriter callManager2 = liveAudioViewModel.getUserRepository();
                    String str3 = liveAudioViewModel.roomId;
                    String str4 = liveAudioViewModel.roomTag;
                    callManager2.getClass();
                    roomInfo = CacheWriter.INSTANCE.getLiveRoomInfo(str3, str4);
                } catch (Exception e) {
                    RoomInfoResult roomInfoResult = new RoomInfoResult();
                    roomInfoResult.setError(e.getLocalizedMessage());
                    roomInfo = roomInfoResult;
                }
                resultHolder.element = roomInfo;
                return unit;
        }
    }
}
