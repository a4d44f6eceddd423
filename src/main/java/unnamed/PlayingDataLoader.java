/*
 * Runs as a coroutine body. On first entry it clears the controller's playlist, then switches to
 * the IO dispatcher, where BuildMediaItemsSuspend fills that playlist from the episode ids and may
 * place a PlayingQueue in a shared holder. After the build returns, directly or on a later resume,
 * a non-null queue goes to the callback. The label field records whether the build has started.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the episodes of a play request into the controller's playlist (built on the IO
 * dispatcher by BuildMediaItemsSuspend) and hands the resulting queue to the callback.
 */
public final class PlayingDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerController controller;
    public final ResultCallback5 callback;
    public final String[] episodeIds;
    public final String episodeId;
    /**
     * Shared with the build step, which sets element to the resulting queue. It is a field so it
     * survives the suspension between the two passes.
     */
    public Ref.ObjectRef holder;
    public int label;

    public PlayingDataLoader(AudioPlayerController controller, ResultCallback5 callback, String[] episodeIds, String episodeId, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.callback = callback;
        this.episodeIds = episodeIds;
        this.episodeId = episodeId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlayingDataLoader(controller, callback, episodeIds, episodeId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayingDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first entry. Any other value means withContext suspended and this call is
        // its resume, with the outcome in result; throwOnFailure turns a failed outcome back into
        // an exception.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // The previous playlist is dropped; the build below refills it in queue order.
            controller.playlist.clear();
            holder = new Ref.ObjectRef();
            // The label is set to 1 before the call, so a suspended withContext resumes into the
            // else branch instead of clearing and building again.
            label = 1;
            Object done = BuildersKt.withContext(Dispatchers.getIO(), new BuildMediaItemsSuspend(episodeIds, holder, episodeId, controller, controller.playlist, null), this);
            if (done == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        PlayingQueue queue = (PlayingQueue) holder.element;
        if (queue != null) {
            callback.onResult(queue);
        }
        return Unit.INSTANCE;
    }
}
