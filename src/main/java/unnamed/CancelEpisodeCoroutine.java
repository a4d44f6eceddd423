/*
 * Marks a stored episode as cancelled inside a Kotlin two-argument suspend lambda. The lambda
 * looks up the episode by id and publishes the result to the shared ObjectRef, so the caller can
 * read it after the block finishes. It then sets the state to CANCELLED and writes only the state
 * column back. create builds a fresh copy of the lambda for each run, and invoke chains create
 * into invokeSuspend.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;

public final class CancelEpisodeCoroutine extends SuspendBlock implements Function2 {
    public final Ref.ObjectRef episodeHolder;
    public final String episodeId;

    /**
     * Arity 2 matches the scope-and-continuation pair that invoke receives.
     */
    public CancelEpisodeCoroutine(Ref.ObjectRef loaderHolder, String episodeId, Continuation continuation3) {
        super(2, continuation3);
        this.episodeHolder = loaderHolder;
        this.episodeId = episodeId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CancelEpisodeCoroutine(episodeHolder, episodeId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CancelEpisodeCoroutine) create((CoroutineScopeHandle) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            ResultKt.throwOnFailure(value);
            Context context = EpisodeRepository2.context;
            Episode episode = EpisodeRepository2.findEpisode(episodeId);
            // The holder is written before the null check, so the caller sees null when no episode
            // has this id.
            episodeHolder.element = episode;
            if (episode != null) {
                episode.setState(HttpHandler.State.CANCELLED);
                AppContextHolder holder = AppContextHolder.INSTANCE;
                // Only the state column is written, so the episode's other stored fields keep
                // their saved values.
                AppContextHolder.getDbUtils().update(episode, "state");
                return Unit.INSTANCE;
            }
            // A missing episode ends the block with null instead of Unit.
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, propagate unchanged without
     * being wrapped; the RuntimeException return type only lets a caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
