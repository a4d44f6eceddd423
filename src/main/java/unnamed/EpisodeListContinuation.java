package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The podcast page view model's own tasks. Kind 2 (follow) and kind 4 (unfollow), from
 * followPodcast: the shown podcast is followed or unfollowed on the IO dispatcher (BackgroundTask
 * kind 4, whose flag picks the unfollow; the work sets the podcast's is_follow). On success
 * isFollowingLive turns TRUE, and its observer (PodcastActivityHandler kind 8) redraws the follow
 * button from the podcast; a failure's message goes to the error LiveData (a toast).
 * Kinds 0 and 1 are the constructor's first loads; they have no podcast yet (the screens load the
 * podcast and its episodes through refreshEpisodes/openPodcast), and no work of theirs is known.
 */
public final class EpisodeListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpisodeListViewModel viewModel;
    public final int kind;
    public int label;

    public EpisodeListContinuation(EpisodeListViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EpisodeListContinuation(viewModel, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EpisodeListContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (kind != 2 && kind != 4) {
            return Unit.INSTANCE;
        }
        if (label == 0) {
            // With no podcast info yet, the follow work answers null (no request is made).
            Podcast podcast = viewModel.getPodcast();
            Context context = viewModel.getApplication();
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new BackgroundTask(kind == 4, context, podcast, null), this);
            if (result == suspended) {
                return suspended;
            }
        }
        CommonBean response = (CommonBean) result;
        Logger4.debug("follow podcast (unfollow = %b): %s", kind == 4, response);
        if (CommonBean.isOk(response)) {
            viewModel.isFollowingLive.setValue(Boolean.TRUE);
        } else {
            viewModel.getErrorLiveData().setValue(response != null ? response.getError() : null);
        }
        return Unit.INSTANCE;
    }
}
