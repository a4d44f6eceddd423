/*
 * Builds and runs the foreground media playback notification for a MediaBrowserServiceCompat. On
 * S_V2 and below it is also the broadcast receiver for the notification's buttons. The constructor
 * binds a media controller to the service's session token, makes sure the notification channel
 * exists and prepares one broadcast PendingIntent per button. startNotification reads metadata and
 * playback state from the controller, builds the notification, moves the service to the foreground
 * and registers the controller callback and, where needed, this receiver. stopNotification undoes
 * this while started is true, and onReceive turns each button action into a transport control
 * call.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.DispatcherActivity;

public final class MediaNotificationReceiver extends BroadcastReceiver {
    /**
     * All five button PendingIntents share this request code; their Intents differ by action, so
     * each still gets its own PendingIntent.
     */
    private static final int REQUEST_CODE = 100;
    public MediaControllerCompat mediaController;
    public MediaMetadataCompat metadata;
    public PlaybackStateCompat playbackState;
    public final NotificationManager notificationManager;
    public final int notificationColor;
    public final MediaBrowserServiceCompat service;
    public PendingIntent playIntent;
    public PendingIntent pauseIntent;
    public PendingIntent stopIntent;
    public PendingIntent rewindIntent;
    public PendingIntent forwardIntent;
    public MediaSessionCompat.Token sessionToken;
    public MediaControllerCompat.TransportControls transportControls;

    /**
     * True from a successful startNotification until the next stopNotification; it decides whether
     * stopNotification cleans up and whether updateMediaController registers the callback on a new
     * controller.
     */
    public boolean started = false;

    /**
     * A single instance, so the exact object registered can later be unregistered when the
     * controller is replaced or the notification stops.
     */
    public final MediaSessionCallback3 controllerCallback = new MediaSessionCallback3(this);

    public MediaNotificationReceiver(MediaBrowserServiceCompat service) {
        this.service = service;
        // Runs before notificationManager is assigned; it only needs service, and with started
        // still false it sets the controller without registering the callback.
        updateMediaController();
        this.notificationManager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationColor = Color.DKGRAY;
        // The channel is created only if it is absent, with lights, sound and vibration turned
        // off.
        NotificationChannel channel = this.notificationManager.getNotificationChannel("elrinix_player_channel_id");
        if (channel == null) {
            // Create the NotificationChannel.
            CharSequence name = "Example Player";
            String description = name.toString();
            channel = new NotificationChannel("elrinix_player_channel_id", name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.setDescription(description);
            // Register the NotificationChannel with the system.
            notificationManager.createNotificationChannel(channel);
        }
        // Button intents are built only on S_V2 and below; on newer versions these fields stay
        // null and buildNotification adds no buttons.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            String packageName = service.getPackageName();
            pauseIntent =
                    PendingIntent.getBroadcast(
                            service,
                            MediaNotificationReceiver.REQUEST_CODE,
                            new Intent("com.elrinix.app.podcast.media.pause").setPackage(packageName),
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            playIntent =
                    PendingIntent.getBroadcast(
                            service,
                            MediaNotificationReceiver.REQUEST_CODE,
                            new Intent("com.elrinix.app.podcast.media.play").setPackage(packageName),
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            forwardIntent =
                    PendingIntent.getBroadcast(
                            service,
                            MediaNotificationReceiver.REQUEST_CODE,
                            new Intent("com.elrinix.app.podcast.media.forward").setPackage(packageName),
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rewindIntent =
                    PendingIntent.getBroadcast(
                            service,
                            MediaNotificationReceiver.REQUEST_CODE,
                            new Intent("com.elrinix.app.podcast.media.rewind").setPackage(packageName),
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            stopIntent =
                    PendingIntent.getBroadcast(
                            service,
                            MediaNotificationReceiver.REQUEST_CODE,
                            new Intent("com.elrinix.app.podcast.media.stop").setPackage(packageName),
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // Cancel all notifications
        this.notificationManager.cancelAll();
    }

    /**
     * Reads metadata, playbackState and sessionToken as they are at the time of the call, so
     * callers refresh them first, as startNotification does.
     */
    public final Notification buildNotification(boolean zenMode) {
        Logger4.verbose("create notification : zenMode = %b, mMetadata=%s", zenMode, this.metadata);
        Context context = this.service;
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "elrinix_player_channel_id");
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle =
                new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(this.sessionToken);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Logger4.debug("add media button actions");
            if (!zenMode) {
                builder.addAction(R.drawable.ic_notification_rewind, "", this.rewindIntent);
            }
            int playPauseMediaButtonDrawableId;
            PendingIntent playPauseMediaButtonIntent;

            // The button shows pause while playing and play in every other case, including when no
            // playback state has been read.
            if (this.playbackState != null && this.playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                playPauseMediaButtonDrawableId = R.drawable.ic_pause;
                playPauseMediaButtonIntent = this.pauseIntent;
            } else {
                playPauseMediaButtonDrawableId = R.drawable.ic_play;
                playPauseMediaButtonIntent = this.playIntent;
            }
            NotificationCompat.Action playPauseAction =
                    new NotificationCompat.Action(
                            playPauseMediaButtonDrawableId, "", playPauseMediaButtonIntent);
            builder.addAction(playPauseAction);
            if (!zenMode) {
                builder.addAction(R.drawable.ic_notification_forward, "", this.forwardIntent);
            }
            builder.addAction(R.drawable.player_close, "", this.stopIntent);
            // In zen mode only play/pause (index 0) and close (1) are added, and both show in the
            // compact view; otherwise rewind (0), play/pause (1) and forward (2) show there, and
            // close (3) does not.
            if (zenMode) {
                // index 1 is play_pause button.
                mediaStyle.setShowActionsInCompactView(0, 1);
            } else {
                mediaStyle.setShowActionsInCompactView(0, 1, 2);
            }
        }
        MediaDescriptionCompat description;
        Bitmap art;
        // With metadata, the title, subtitle and large icon come from its description, and the
        // icon may be null; without metadata a fixed title and the default logo are used.
        if (this.metadata != null) {
            description = this.metadata.getDescription();
            art = description.getIconBitmap();
            if (art == null) {
                Logger4.debug("large icon bitmap: null!!");
            } else {
                Logger4.debug("large icon bitmap: get it!");
            }
        } else {
            // create a default description.
            description =
                    new MediaDescriptionCompat.Builder()
                            .setTitle("Example Player")
                            .build();
            art = BitmapFactory.decodeResource(context.getResources(), R.mipmap.default_widget_logo);
        }
        Logger4.debug(
                "notification title: %s, subtitle = %s",
                description.getTitle(), description.getSubtitle());
        builder.setStyle(mediaStyle);
        builder
                .setColor(this.notificationColor)
                .setLargeIcon(art)
                .setSmallIcon(R.drawable.notification_small_ic)
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle());

        Intent intent = new Intent(context, DispatcherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The episode keys are filled from the media id and composer metadata fields; with no
        // metadata, DispatcherActivity gets no data extra.
        if (this.metadata != null) {
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("action", "audio_player"));
            bundle.putString("episode_id", this.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
            bundle.putString("episode_id_tag", this.metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER));
            intent.putExtra("data", bundle);
            Logger4.debug("notification intent bundle = %s", bundle);
        }
        // FLAG_CANCEL_CURRENT with request code 0 means each build replaces the earlier content
        // intent, so tapping opens the episode current at the last build.
        PendingIntent pi =
                PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pi).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Logger4.debug("playback state = %d",
                this.playbackState != null ? this.playbackState.getState() : PlaybackStateCompat.STATE_NONE);
        // While playing, the notification is ongoing at maximum priority and cannot be swiped
        // away; in any other state it can be dismissed.
        if (this.playbackState != null && this.playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
                    .setShowWhen(false)
                    .setOngoing(true);
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setShowWhen(false)
                    .setOngoing(false);
        }
        return builder.build();
    }

    public final void startNotification(boolean zenMode) {
        MediaBrowserServiceCompat service = this.service;
        Logger4.debug("start notification:%b", this.started);
        // Metadata and playback state are refreshed from the controller before building, so the
        // notification matches the controller's current state.
        this.metadata = this.mediaController.getMetadata();
        this.playbackState = this.mediaController.getPlaybackState();
        if (this.metadata != null) {
            Logger2 tree = Logger4.tree;
            tree.tag("AP");
            tree.info(
                    "start notification: duration = %d, is ad = %b",
                    this.metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
                    this.metadata.getLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT) == 1L);
        } else {
            Logger2 tree = Logger4.tree;
            tree.tag("AP");
            tree.info("start notification: metadata is null!!");
        }

        try {
            Notification notification = buildNotification(zenMode);
            Logger4.debug("startForeground is called! 0");
            // The notification is posted under the fixed id 412; stopForeground(true) in
            // stopNotification removes it again.
            service.startForeground(412, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            this.mediaController.registerCallback(this.controllerCallback);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.elrinix.app.podcast.media.pause");
                filter.addAction("com.elrinix.app.podcast.media.play");
                // The filter mirrors the buttons: in zen mode forward and rewind are left out,
                // just as they are left out of the notification.
                if (!zenMode) {
                    filter.addAction("com.elrinix.app.podcast.media.forward");
                    filter.addAction("com.elrinix.app.podcast.media.rewind");
                }
                filter.addAction("com.elrinix.app.podcast.media.stop");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    service.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    service.registerReceiver(this, filter);
                }
            }
            // started is set only if every step above completed; any exception is only logged and
            // leaves started false, so a later stopNotification does nothing.
            this.started = true;
        } catch (Exception ex) {
            Logger4.error("error: %s", ex);
        }
    }

    /**
     * Clearing started first makes a repeated call a no-op. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so that case is logged
     * rather than propagated.
     */
    public final void stopNotification() {
        MediaBrowserServiceCompat service = this.service;
        Logger4.debug("stop notification:%b", this.started);
        if (this.started) {
            this.started = false;

            this.mediaController.unregisterCallback(this.controllerCallback);
            try {
                // stop foreground and remove the notification.
                service.stopForeground(true);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    service.unregisterReceiver(this);
                }
            } catch (IllegalArgumentException ex) {
                Logger2 tree = Logger4.tree;
                tree.tag("AP");
                tree.error(null, "error: %s", ex);
            }
        }
    }

    public final void updateMediaController() {
        MediaBrowserServiceCompat service = this.service;
        MediaSessionCompat.Token sessionToken = service.getSessionToken();
        // The controller is rebuilt only when the token is new or has changed. The callback comes
        // off the old controller first, so events never arrive from two controllers, and goes on
        // the new one only while started.
        if (this.sessionToken == null || !this.sessionToken.equals(sessionToken)) {
            MediaControllerCompat controller = this.mediaController;
            if (controller != null) {
                controller.unregisterCallback(this.controllerCallback);
            }
            this.sessionToken = sessionToken;

            try {
                this.mediaController = new MediaControllerCompat(service, this.sessionToken);
                this.transportControls = this.mediaController.getTransportControls();
                if (this.started) {
                    this.mediaController.registerCallback(this.controllerCallback);
                }
            } catch (Exception ex) {
                Logger4.error("error: %s", ex);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored, and an unknown action is only logged.
        String action = intent.getAction();
        Logger4.verbose("notification action %s", action);
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.elrinix.app.podcast.media.play":
                this.transportControls.play();
                // After play, the app's live cast close broadcast is also sent.
                AbstractAppUtils.sendLiveCastCloseBroadcast(context);
                break;
            case "com.elrinix.app.podcast.media.pause":
                this.transportControls.pause();
                break;
            case "com.elrinix.app.podcast.media.stop":
                this.transportControls.stop();
                break;
            case "com.elrinix.app.podcast.media.rewind":
                this.transportControls.rewind();
                break;
            case "com.elrinix.app.podcast.media.forward":
                this.transportControls.fastForward();
                break;
            default:
                Logger4.error("unknown actions!");
                break;
        }
    }
}
