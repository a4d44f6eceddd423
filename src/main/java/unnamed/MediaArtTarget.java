/*
 * Glide target that adds loaded artwork to the audio service's media session metadata. A failed
 * load publishes the metadata without art. A loaded bitmap is set as album art and display icon on
 * a copy, which is published only if its media id still matches the one the service is playing.
 * Either path that publishes also sets MediaPlaybackManager.nameLiveData to the media id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.elrinix.app.podcast.player.AudioPlayerService;

public final class MediaArtTarget extends CustomTarget<Bitmap> {
    public final AudioPlayerService service;
    public final MediaMetadataCompat metadata;

    public MediaArtTarget(AudioPlayerService service, MediaMetadataCompat metadata) {
        this.service = service;
        this.metadata = metadata;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        service.mediaSession.getClass();
        service.mediaSession.setMetadata(metadata);
        // The metadata must carry a media id; getClass throws NullPointerException when it is
        // missing, before nameLiveData is set.
        String mediaId = metadata.getString("android.media.metadata.MEDIA_ID");
        mediaId.getClass();
        MediaPlaybackManager.nameLiveData.setValue(mediaId);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        // Nothing is applied when the service has no current metadata or no player.
        if (service.currentMetadata != null && service.audioPlayer != null) {
            MediaMetadataCompat originalMetadata = metadata;
            String mediaId = originalMetadata.getString("android.media.metadata.MEDIA_ID");
            if (mediaId != null) {
                MediaMetadataCompat copy = new MediaMetadataCompat.Builder(originalMetadata).putBitmap("android.media.metadata.ALBUM_ART", bitmap)
                        .putBitmap("android.media.metadata.DISPLAY_ICON", bitmap).build();
                MediaMetadataCompat currentMetadata = service.currentMetadata;
                String playingMediaId = currentMetadata != null ? currentMetadata.getString("android.media.metadata.MEDIA_ID") : null;
                Logger4.d("current playing media id = %s", playingMediaId);
                // A bitmap that arrives after the track changed, or when no id is playing, is
                // dropped, so a slow load cannot put old art on a new track.
                if (Intrinsics.areEqual(playingMediaId, mediaId)) {
                    service.mediaSession.getClass();
                    service.mediaSession.setMetadata(copy);
                    MediaPlaybackManager.nameLiveData.setValue(mediaId);
                }
            }
        }
    }
}
