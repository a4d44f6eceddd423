/*
 * Relays player events from the audio service, with kind choosing the handler. With kind 0, a
 * PlayerProgressEvent is sent to media session clients as a player_progress_event session event
 * and passed to PlayerWidgetProvider.updateProgress. Any other kind takes ad PlayingInfo, rewrites
 * the session metadata so that the ad appears as the current item, and posts the ad's episode id
 * to MediaPlaybackManager.nameLiveData. Both branches return Unit.INSTANCE, as a Kotlin Function1
 * must return a value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.player.PlayerWidgetProvider;

public final class PlayerServiceCallback implements Function1 {
    public final AudioPlayerService service;
    public final int kind;

    public PlayerServiceCallback(AudioPlayerService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object o) {
        int defaultZero;
        switch (kind) {
            case 0 -> {
                AudioPlayerService service = this.service;
                PlayerProgressEvent it = (PlayerProgressEvent) o;
                defaultZero = AudioPlayerService.DEFAULT_ZERO;
                Bundle extra = new Bundle();
                // putParcelable requires the event to be Parcelable, and it travels under the key
                // progress.
                extra.putParcelable("progress", it);
                MediaSessionCompat mediaSession = service.mediaSession;
                // getClass forces a NullPointerException when the session is missing, before any
                // event is sent.
                mediaSession.getClass();
                mediaSession.sendSessionEvent("player_progress_event", extra);
                PlayerWidgetProvider.updateProgress(service, it);
                return Unit.INSTANCE;
            }
            default -> {
                AudioPlayerService service = this.service;
                PlayingInfo playingInfo = (PlayingInfo) o;
                defaultZero = AudioPlayerService.DEFAULT_ZERO;
                // Each value is logged as null when its source is missing, so this log line works
                // for null info or null metadata.
                Logger3.d("ad player on ad info: ad dur = %d, ad type = %s, meta dur = %d", playingInfo != null ? playingInfo.getDuration() : null, playingInfo != null ? playingInfo.getAdType() : null, service.currentMetadata != null ? service.currentMetadata.getLong("android.media.metadata.DURATION") : null);
                // Null info leaves the session metadata untouched, and only this log entry is
                // written.
                if (playingInfo == null) {
                    Logger3.d("update metadata: ad info is null");
                } else {
                    // The builder starts from a copy of the current metadata, so any field not set
                    // below keeps its episode value.
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder(service.currentMetadata);
                    String title = playingInfo.getTitle();
                    if (title == null) {
                        // An ad without a title shows the fixed title Advertisement.
                        title = "Advertisement";
                    }
                    // Artist is blanked and duration is replaced by the ad's own, so the session
                    // reports the ad's length.
                    builder.putString("android.media.metadata.TITLE", title).putString("android.media.metadata.ARTIST", "").putLong("android.media.metadata.DURATION", playingInfo.getDuration());
                    String imageUrl = null;
                    if (TextUtils.isEmpty(imageUrl)) {
                        // The packaged ad logo becomes the display icon, and the icon URI is
                        // cleared.
                        builder.putBitmap("android.media.metadata.DISPLAY_ICON", BitmapFactory.decodeResource(service.getResources(), R.drawable.pb_ad_logo_defaults));
                        builder.putString("android.media.metadata.DISPLAY_ICON_URI", "");
                    } else {
                        builder.putString("android.media.metadata.DISPLAY_ICON_URI", imageUrl);
                    }
                    // The ADVERTISEMENT key set to 1 marks this metadata as an ad for media
                    // session clients.
                    MediaMetadataCompat metadata = builder.putLong("android.media.metadata.ADVERTISEMENT", 1L).build();
                    String imageUrl3 = null;
                    if (!TextUtils.isEmpty(imageUrl3)) {
                        Logger3.d("update ad metadata: icon url = %s", imageUrl3);
                        kotlinx.coroutines.Job cancelableJob = service.sleepTimerJob;
                        if (cancelableJob != null) {
                            cancelableJob.cancel(null);
                        }
                        service.sleepTimerJob = TaskUtils.launch(service.getPlayerScope(), null, null, new MediaArtworkLoader(service, playingInfo, new kotlin.jvm.internal.Ref.ObjectRef(), metadata, null), 3);
                    } else {
                        String str = "update metadata: ad playing = %b, title = %s, artist = %s";
                        Object[] objArr = new Object[3];
                        objArr[0] = service.getMAdManager().loading;
                        objArr[1] = metadata != null ? metadata.getString("android.media.metadata.TITLE") : null;
                        objArr[2] = metadata != null ? metadata.getString("android.media.metadata.ARTIST") : null;
                        Logger3.d(str, objArr);
                        MediaSessionCompat mediaSession = service.mediaSession;
                        mediaSession.getClass();
                        // Publishes the ad metadata on the session; the getClass call above throws
                        // if the session is null.
                        mediaSession.setMetadata(metadata);
                        LazyValue dispatcher = MediaPlaybackManager.dispatcher;
                        String string = playingInfo.getEpiId();
                        // A null episode id throws NullPointerException here, after the metadata
                        // has already been published.
                        string.getClass();
                        MediaPlaybackManager.nameLiveData.setValue(string);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
