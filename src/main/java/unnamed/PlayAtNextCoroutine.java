/*
 * Suspend lambda that inserts one episode right after the playing item. invokeSuspend first looks
 * for the episode in the controller's queue and only moves it if it is there. Otherwise it builds
 * the items on the IO dispatcher, suspends, and on resume inserts the result at one index into the
 * queue data, the playlist and the player, then pushes the playlist to the service.
 */
package unnamed;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;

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
 * "Play next": the episode goes right after the playing one, in the queue data, the playlist and
 * the player alike (built on the IO dispatcher the way a play request builds its queue). An
 * episode already queued is moved there instead.
 */
public final class PlayAtNextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerController controller;
    public final String episodeId;
    /**
     * Filled by BuildMediaItemsSuspend: built gets the PlayingItem list and holder.element the
     * PlayingQueue. Both are fields so that they survive the suspension.
     */
    public ArrayList built;
    public Ref.ObjectRef holder;
    /**
     * State machine step: 0 before the build is started and 1 after. A resumed call therefore
     * skips the build and reads its results.
     */
    public int label;

    public PlayAtNextCoroutine(AudioPlayerController controller, String episodeId, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.episodeId = episodeId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance, so label and the build fields are never shared between
        // runs.
        return new PlayAtNextCoroutine(controller, episodeId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayAtNextCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure from the IO build. On resume the existing index and the current
        // position are read again before the label check, so an episode queued in the meantime is
        // moved rather than added.
        ResultKt.throwOnFailure(result);
        int existing = controller.indexOfEpisode(episodeId);
        int current = controller.player.getCurrentMediaItemIndex();
        if (existing >= 0) {
            // Existing 5 with current 2 targets 3; existing 1 with current 3 targets 3; an
            // existing index equal to current targets current itself.
            controller.moveItem(existing, existing > current ? current + 1 : current);
            return Unit.INSTANCE;
        }
        if (label == 0) {
            built = new ArrayList();
            holder = new Ref.ObjectRef();
            label = 1;
            Object done = BuildersKt.withContext(Dispatchers.getIO(), new BuildMediaItemsSuspend(new String[]{episodeId}, holder, episodeId, controller, built, null), this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        PlayingQueue queue = (PlayingQueue) holder.element;
        if (queue == null || queue.items.isEmpty() || built.isEmpty()) {
            Logger4.error("play at next: episode %s can not be played", episodeId);
            return Unit.INSTANCE;
        }
        // An empty player gives index 0. Otherwise, with current 2 and a playlist of 5 the index
        // is 3, and with current 4 it is 5, which appends.
        int at = controller.player.getMediaItemCount() == 0 ? 0 : Math.min(current + 1, controller.playlist.size());
        // All three lists take the same index in turn so that they stay aligned; only the first
        // element is used, since one id was built.
        controller.playlistData.items.add(at, (MediaItem) queue.items.get(0));
        controller.playlist.add(at, (PlayingItem) built.get(0));
        controller.player.addMediaItem(at, (MediaItem) queue.items.get(0));
        controller.playerService.updateQueue(controller.playlist);
        return Unit.INSTANCE;
    }
}
