/*
 * Keeps a MediaNotificationReceiver's notification in step with a media controller. Metadata and
 * playback state changes are stored on the receiver, and the notification with id 412 is rebuilt
 * and reposted. Its zen-mode flag is set when the current metadata's media id is
 * MEDIA-ID-ZEN-MODE. When the session is destroyed, the receiver is told to update its media
 * controller.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public final class MediaSessionCallback3 extends MediaControllerCompat.Callback {
    public final MediaNotificationReceiver notifier;

    public MediaSessionCallback3(MediaNotificationReceiver mediaNotificationReceiver) {
        this.notifier = mediaNotificationReceiver;
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        MediaNotificationReceiver mediaNotificationReceiver = this.notifier;
        MediaMetadataCompat mediaMetadataCompat2 = mediaMetadataCompat;
        // Stored on the receiver so later playback-state callbacks can read it; a null value is
        // stored too and gives a false zen-mode flag.
        mediaNotificationReceiver.metadata = mediaMetadataCompat;
        Logger4.d("meta data changed:", mediaMetadataCompat);
        boolean equals = mediaMetadataCompat2 != null && "MEDIA-ID-ZEN-MODE".equals(mediaMetadataCompat2.getString("android.media.metadata.MEDIA_ID"));
        // Posting under the same id 412 replaces the shown notification instead of adding a second
        // one.
        mediaNotificationReceiver.notificationManager.notify(412, mediaNotificationReceiver.buildNotification(equals));
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        PlaybackStateCompat playbackStateCompat2 = playbackStateCompat;
        MediaNotificationReceiver mediaNotificationReceiver = this.notifier;
        // The state is stored even when it is null or terminal, so the receiver always holds the
        // latest value.
        playbackStateCompat2 = mediaNotificationReceiver.playbackState = playbackStateCompat2;
        if (playbackStateCompat2 == null) {
            return;
        }
        // Stopped, none and error states are kept on the receiver but post no new notification.
        if (playbackStateCompat2.getState() == PlaybackStateCompat.STATE_STOPPED || playbackStateCompat2.getState() == PlaybackStateCompat.STATE_NONE || playbackStateCompat2.getState() == PlaybackStateCompat.STATE_ERROR) {
            return;
        }
        MediaMetadataCompat mediaMetadataCompat2 = mediaNotificationReceiver.metadata;
        // Uses the metadata stored by onMetadataChanged, since this callback receives only the
        // state.
        boolean z = mediaMetadataCompat2 != null && "MEDIA-ID-ZEN-MODE".equals(mediaMetadataCompat2.getString("android.media.metadata.MEDIA_ID"));
        Notification notification = mediaNotificationReceiver.buildNotification(z);
        mediaNotificationReceiver.notificationManager.notify(412, notification);
    }

    @Override
    public final void onSessionDestroyed() {
        super.onSessionDestroyed();
        Logger4.i("Session was destroyed, resetting to the new session token");
        this.notifier.updateMediaController();
    }
}
