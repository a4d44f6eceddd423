/*
 * Coroutine body that looks up the episode for a media item's id. When that episode exists but its
 * download state is not SUCCESS, it stores in the shared holder whether the player service allows
 * streaming. create copies the captured item, controller and holder into a fresh instance for each
 * continuation, and invoke runs that instance's invokeSuspend at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;

import androidx.media3.common.MediaItem;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;

public final class EpisodeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaItem mediaItem;
    public final AudioPlayerController owner;
    public final BooleanHolder result;


    public EpisodeLoadCoroutine(MediaItem mediaItem, AudioPlayerController owner, BooleanHolder booleanHolder, Continuation continuation) {
        super(2, continuation);
        this.mediaItem = mediaItem;
        this.owner = owner;
        this.result = booleanHolder;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        AudioPlayerController owner = this.owner;
        return new EpisodeLoadCoroutine(this.mediaItem, owner, this.result, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((EpisodeLoadCoroutine) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        AudioPlayerController owner = this.owner;
        // Rethrows when the resumed value carries a failure, before any lookup is done.
        ResultKt.throwOnFailure(obj);
        try {
            Context context = DatabaseManager.context;
            Episode episode = DatabaseManager.findEpisode(this.mediaItem.mediaId);
            // An unknown id returns null instead of Unit and leaves the holder untouched.
            if (episode != null) {
                BooleanHolder holder = this.result;
                // A successfully downloaded episode leaves holder.value unchanged.
                if (episode.getState() != HttpHandler.State.SUCCESS) {
                    holder.value = AppUtils2.isStreamingAllowed(owner.playerService);
                    return unit;
                }
                return unit;
            }
            return null;
        } catch (Exception e) {
            // Any exception from the lookup or the streaming check is logged and swallowed, and
            // the holder keeps whatever value it had.
            Logger4.error("error: " + e + ", error: null");
            return unit;
        }
    }
}
