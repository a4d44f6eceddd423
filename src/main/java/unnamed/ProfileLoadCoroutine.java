/*
 * A suspend lambda with three modes, each loading data for a different view model and returning it
 * as the coroutine's result. Mode 0 fetches the fan club host's profile with live info, mode 1
 * loads recommended audiobook groups from the cache or the API, and mode 2 refreshes the live
 * room's user profile. create copies viewModel, forceRefresh and mode into a new instance, and
 * invoke runs that instance's invokeSuspend at once. forceRefresh goes to UserProfileCache in
 * modes 0 and 2, and in mode 1 it skips the cached copy.
 */
package unnamed;

import com.elrinix.app.podcast.model.LiveTask;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.elrinix.app.podcast.model.json.AudiobookRecommendResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 expects a FanClubViewModel, 1 a CoroutineViewModel and any other value a
     * LiveAudioViewModel; a mismatched view model fails with ClassCastException.
     */
    public final int mode;
    public final ViewModel viewModel;
    public final boolean forceRefresh;

    public ProfileLoadCoroutine(ViewModel viewModel, boolean forceRefresh, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        final boolean z = this.forceRefresh;
        final ViewModel viewModel = this.viewModel;
        // Each branch casts to the view model type its mode requires.
        switch (this.mode) {
            case 0:
                return new ProfileLoadCoroutine((FanClubViewModel) viewModel, z, continuation, 0);
            case 1:
                return new ProfileLoadCoroutine((CoroutineViewModel) viewModel, z, continuation, 1);
            default:
                return new ProfileLoadCoroutine((LiveAudioViewModel) viewModel, z, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // A new instance is built for each call, so runs share no coroutine state.
                return ((ProfileLoadCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
            case 1:
                return ((ProfileLoadCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
            default:
                return ((ProfileLoadCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final boolean z = this.forceRefresh;
        final ViewModel viewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(object);
                CommonBean bean;
                try {
                    FanClubViewModel fanClubViewModel = (FanClubViewModel) viewModel;
                    // The host's profile names the channel (UserProfileCache's fetch is static).
                    Object value = fanClubViewModel.hostProfileInfo.getValue();
                    // A missing profile throws here and is caught below.
                    value.getClass();
                    String channelId = ((UserProfileInfo) value).getLiveRoom().getChannelId();
                    channelId.getClass();
                    bean = UserProfileCache.fetchUserProfileWithLiveInfo(channelId, z);
                } catch (Exception e) {
                    Logger4.error(StringFormatter2.concat("error: ", e));
                    // Any failure turns into a UserProfileInfo whose msg holds the exception's
                    // message, so callers get a bean rather than an exception.
                    bean = new UserProfileInfo();
                    bean.setMsg(e.getLocalizedMessage());
                }
                return bean;
            case 1:
                ResultKt.throwOnFailure(object);
                CoroutineViewModel coroutineViewModel = (CoroutineViewModel) viewModel;
                // Null check; unlike the other failures in this branch, a throw here is not
                // caught.
                coroutineViewModel.eventChannel.getClass();
                AudiobookRecommendResult result = null;
                // Unless forced, the cached JSON is tried first; a missing or unparsable entry
                // leaves result null.
                if (!z) {
                    try {
                        String cached = Analytics.getInstance().getString("recommended_audio_books_group");
                        Type type = new AudiobookRecommendTypeToken().getType();
                        result = (AudiobookRecommendResult) new Gson().fromJson(cached, type);
                    } catch (Exception e2) {
                        Logger4.error("error: %s", new Object[]{e2});
                    }
                }
                // A fetch happens when nothing usable was cached or when the cached result reports
                // isTimeout.
                if (result == null || result.isTimeout()) {
                    String json;
                    try {
                        Object[] o3 = new Object[1];
                        result = ApiClient.getApi().requestRecommendAudiobooksGroupSync(15).execute().body();
                        o3[0] = result;
                        Logger4.debug("req audio books: %s", o3);
                        // A null or error result is returned without being cached, so the previous
                        // cache entry stays.
                        if (result == null || result.getError() != null) {
                            return result;
                        }
                        json = new Gson().toJson(result);
                    } catch (IOException e3) {
                        // An IOException becomes a result bean built from its message.
                        return new AudiobookRecommendResult(e3.getLocalizedMessage());
                    }
                    // A failure to save is only logged; the fresh result is still returned.
                    try {
                        Analytics.getInstance().putString("recommended_audio_books_group", json);
                    } catch (Exception e4) {
                        Logger4.error("error: %s", new Object[]{e4});
                    }
                }
                return result;
            default:
                ResultKt.throwOnFailure(object);
                LiveAudioViewModel liveAudioViewModel = (LiveAudioViewModel) viewModel;
                // The room's channel is its live task's (UserProfileCache's fetch is static).
                LiveTask liveTask = liveAudioViewModel.liveTaskData != null ? (LiveTask) liveAudioViewModel.liveTaskData.getValue() : null;
                String str = liveTask != null ? liveTask.getChannelId() : null;
                // A null liveTaskData, value or channel throws here, and this branch has no catch.
                str.getClass();
                UserProfileInfo info = UserProfileCache.fetchUserProfileWithLiveInfo(str, z);
                Logger4.debug("refresh user profile: " + info);
                return info;
        }
    }
}
