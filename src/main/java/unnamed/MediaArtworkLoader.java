/*
 * Coroutine body that loads a track's artwork with Glide and stores metadata carrying the bitmap
 * in a shared Ref.ObjectRef that the caller also holds. create copies the captured service,
 * playing info, holder and metadata into a new instance bound to the given continuation, and
 * invoke builds one and runs invokeSuspend at once. The load waits on the running thread, so the
 * caller's dispatcher decides which thread blocks.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import com.elrinix.app.podcast.player.AudioPlayerService;

public final class MediaArtworkLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioPlayerService service;
    public final PlayingInfo playingInfo;
    public final Ref.ObjectRef holder;
    public final MediaMetadataCompat metadata;

    public MediaArtworkLoader(AudioPlayerService service, PlayingInfo playingInfo, Ref.ObjectRef holder, MediaMetadataCompat metadata, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.playingInfo = playingInfo;
        this.holder = holder;
        this.metadata = metadata;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.ObjectRef holder = this.holder;
        return new MediaArtworkLoader(this.service, this.playingInfo, holder, this.metadata, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MediaArtworkLoader loader = (MediaArtworkLoader) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly and its return value is dropped; invoke always returns
        // Unit.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MediaMetadataCompat metadata = this.metadata;
        Ref.ObjectRef holder = this.holder;
        // Rethrows if the coroutine was resumed with a failure, before any loading starts.
        ResultKt.throwOnFailure(result);
        try {
            // The image source is the metadata's display icon URI string.
            RequestBuilder<Bitmap> request = Glide.with(this.service).asBitmap().load(metadata.getString("android.media.metadata.DISPLAY_ICON_URI"));
            request.getClass();
            FutureTarget<Bitmap> target = request.submit();
            // Blocks until the artwork bitmap has been loaded
            Bitmap bitmap = target.get();
            // A null or recycled bitmap leaves holder as the caller set it; only a usable bitmap
            // leads to a rebuilt copy of the metadata with the icon bitmap added.
            if (bitmap != null && !bitmap.isRecycled()) {
                holder.element = new MediaMetadataCompat.Builder(metadata)
                        .putBitmap("android.media.metadata.DISPLAY_ICON", bitmap).build();
            }
        } catch (Exception e) {
            Logger4.error(StringFormatter2.concat("error: ", e));
            // On any failure, including a failed or interrupted get(), the holder falls back to
            // the original metadata without artwork.
            holder.element = metadata;
        }
        return Unit.INSTANCE;
    }
}
