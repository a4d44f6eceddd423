/*
 * Runs one moderation request for a user in a live audio room, chosen by action: add or remove an
 * admin for the view model's room tag, or block or unblock the user in the current live task's
 * channel. invokeSuspend has no suspension point, so each run does the whole request in one call
 * and returns Unit. Its outcome is either the response body or a locally built result carrying the
 * exception's message. It is stored in the shared resultHolder for the code that launched the
 * lambda to read.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.model.AdminResult;
import com.elrinix.app.podcast.model.BlockResult;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class ModerationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects the request: 0 add admin, 1 block, 2 remove admin, any other value unblock.
    public final int action;
    /**
     * Shared with the launcher through Ref.ObjectRef; each branch writes its outcome to element
     * exactly once.
     */
    public final Ref.ObjectRef resultHolder;
    public final LiveAudioViewModel viewModel;
    public final UserProfile profile;

    public ModerationCoroutine(Ref.ObjectRef resultHolder, LiveAudioViewModel liveAudioViewModel, UserProfile userProfile, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.resultHolder = resultHolder;
        this.viewModel = liveAudioViewModel;
        this.profile = userProfile;
    }

    /**
     * Copies every constructor argument, so a fresh instance per continuation keeps the same
     * action, holder, view model and profile.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModerationCoroutine(this.resultHolder, this.viewModel, this.profile, continuation, this.action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it at once with Unit as the
        // resume value.
        return ((ModerationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ref.ObjectRef resultHolder = this.resultHolder;
        LiveAudioViewModel liveAudioViewModel = this.viewModel;
        UserProfile userProfile = this.profile;
        // num stays null when there is no profile, and every request then sends user id 0; for
        // example a null profile with action 1 blocks id 0 with a null id tag.
        Integer num = null;
        switch (this.action) {
            case 0:
                // throwOnFailure rethrows if the resume value is a failed Kotlin Result; on the
                // first run it is Unit and passes.
                ResultKt.throwOnFailure(obj);
                // Here the try also covers fetching the repository and its null check, so a
                // failure there also becomes an error result; the other branches guard only the
                // request.
                try {
                    CacheWriter callManager = liveAudioViewModel.getUserRepository();
                    if (userProfile != null) {
                        num = Integer.valueOf(userProfile.getId());
                    }
                    String roomTag = liveAudioViewModel.roomTag;
                    // getClass() only checks that the call manager is non-null. The request itself
                    // goes through ApiClient.
                    callManager.getClass();
                    AdminResult adminResult2 = ApiClient.getService().reqAddAdmin(num != null ? num.intValue() : 0, roomTag).execute().body();
                    Logger.debug("req add admin = " + adminResult2);
                    resultHolder.element = adminResult2;
                    break;
                } catch (Exception e) {
                    Logger.error(StringFormatter2.concatWithThrowable("error: ", e));
                    // On failure the caller still gets a non-null AdminResult, with empty fields
                    // and the exception's localized message as its error.
                    AdminResult errorResult = new AdminResult(null, null, null);
                    errorResult.setError(e.getLocalizedMessage());
                    resultHolder.element = errorResult;
                    break;
                }
            case 1:
                ResultKt.throwOnFailure(obj);
                CacheWriter callManager2 = liveAudioViewModel.getUserRepository();
                if (userProfile != null) {
                    num = Integer.valueOf(userProfile.getId());
                }
                String idTag = userProfile != null ? userProfile.getId_tag() : null;
                LiveData<?> liveData = liveAudioViewModel.liveTaskData;
                LiveTask currentTask;
                String liveTaskId = null;
                // Channel id and live task id come from the current value of liveTaskData and are
                // null when the LiveData is missing or holds no task yet.
                String channelId = (liveData == null || (currentTask = (LiveTask) liveData.getValue()) == null) ? null : currentTask.getChannelId();
                LiveData<?> liveData2 = liveAudioViewModel.liveTaskData;
                LiveTask liveTask = liveData2 != null ? (LiveTask) liveData2.getValue() : null;
                if (liveTask != null) {
                    liveTaskId = liveTask.getLiveTaskId();
                }
                callManager2.getClass();
                Logger.debug("req block param = %d %s %s %s", num, idTag, channelId, liveTaskId);
                CommonBean blockResult;
                try {
                    blockResult = ApiClient.getService().reqBlockUser(num != null ? num.intValue() : 0, idTag, channelId, liveTaskId).execute().body();
                } catch (Exception e2) {
                    Logger.error("req block error = %s", e2);
                    // A failed block request is replaced by a BlockResult whose error is the
                    // exception's localized message, so the holder still receives a result.
                    blockResult = new BlockResult(null);
                    blockResult.setError(e2.getLocalizedMessage());
                }
                Logger.debug("request reqBlockUser = " + blockResult);
                resultHolder.element = blockResult;
                break;
            // Removing an admin mirrors case 0 with the same room tag but, unlike it, logs nothing
            // when the request throws.
            case 2:
                ResultKt.throwOnFailure(obj);
                CacheWriter callManager3 = liveAudioViewModel.getUserRepository();
                if (userProfile != null) {
                    num = Integer.valueOf(userProfile.getId());
                }
                String roomTag2 = liveAudioViewModel.roomTag;
                callManager3.getClass();
                AdminResult delResult;
                try {
                    delResult = ApiClient.getService().reqDelAdmin(num != null ? num.intValue() : 0, roomTag2).execute().body();
                } catch (Exception e3) {
                    delResult = new AdminResult(null, null, null);
                    delResult.setError(e3.getLocalizedMessage());
                }
                Logger.debug("req del admin = " + delResult);
                resultHolder.element = delResult;
                break;
            // Every action other than 0, 1 and 2 unblocks, sending the same four parameters as the
            // block request built in case 1.
            default:
                ResultKt.throwOnFailure(obj);
                CacheWriter callManager4 = liveAudioViewModel.getUserRepository();
                if (userProfile != null) {
                    num = Integer.valueOf(userProfile.getId());
                }
                String idTag2 = userProfile != null ? userProfile.getId_tag() : null;
                LiveData<?> liveData3 = liveAudioViewModel.liveTaskData;
                LiveTask currentTask2;
                String liveTaskId2 = null;
                String channelId2 = (liveData3 == null || (currentTask2 = (LiveTask) liveData3.getValue()) == null) ? null : currentTask2.getChannelId();
                LiveData<?> liveData4 = liveAudioViewModel.liveTaskData;
                LiveTask liveTask2 = liveData4 != null ? (LiveTask) liveData4.getValue() : null;
                if (liveTask2 != null) {
                    liveTaskId2 = liveTask2.getLiveTaskId();
                }
                callManager4.getClass();
                CommonBean unblockResult;
                try {
                    unblockResult = ApiClient.getService().reqUnBlockUser(num != null ? num.intValue() : 0, idTag2, channelId2, liveTaskId2).execute().body();
                } catch (Exception e4) {
                    Logger.error("req unblock error = %s", e4);
                    unblockResult = new BlockResult(null);
                    unblockResult.setError(e4.getLocalizedMessage());
                }
                Logger.debug("request reqUnBlockUser = " + unblockResult);
                resultHolder.element = unblockResult;
                break;
        }
        return Unit.INSTANCE;
    }
}
