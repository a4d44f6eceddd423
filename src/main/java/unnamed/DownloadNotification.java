/*
 * Shows a single ongoing notification for episode download progress. The constructor gets the
 * NotificationManager and registers the download channel if it does not exist yet.
 * getNotificationBuilder creates one builder on that channel and keeps it. showDownloadProgress
 * fills that builder with the episode title, podcast title, a progress bar and a tap intent. It
 * then posts the notification under a fixed id, so each call replaces the previous notification
 * instead of adding a new one.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

public final class DownloadNotification {

    public final Context context;
    public NotificationCompat.Builder notificationBuilder;

    public NotificationManager notificationManager;


    /**
     * The builder is made on first use and the same instance is returned afterwards, so the
     * settings made here persist while showDownloadProgress overwrites the title, text and
     * progress on every call.
     */
    public final NotificationCompat.Builder getNotificationBuilder() {
        if (this.notificationBuilder == null) {
            this.notificationBuilder = new NotificationCompat.Builder(this.context, "Elrinix Downloader");
            this.notificationBuilder.setOngoing(true);
            this.notificationBuilder.setAutoCancel(false);
            this.notificationBuilder.setPriority(4);
            this.notificationBuilder.setSmallIcon(R.drawable.notification_small_ic);
            this.notificationBuilder.setDefaults(64);
        }
        return this.notificationBuilder;
    }

    public DownloadNotification(Context context) {
        this.context = context;
        if (context == null) {
            Logger4.debug("downloader service is null!!");
        }
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        Logger4.debug("create notification channel in downloader service");
        NotificationManager channelManager = (NotificationManager) context.getSystemService("notification");
        this.notificationManager = channelManager;
        // The channel is created only when absent, so later constructions skip this block; a
        // failure to create it is logged, not thrown.
        if (channelManager.getNotificationChannel("Elrinix Downloader") == null) {
            // The builder must use this same id, "Elrinix Downloader", to post to this channel.
            NotificationChannel notificationChannel = new NotificationChannel("Elrinix Downloader", "Elrinix Downloader", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setDescription("Elrinix Downloader");
            try {
                channelManager.createNotificationChannel(notificationChannel);
            } catch (Exception e) {
                Logger4.error("createNotificationChannel:%s", e);
            }
        }
    }

    public final PendingIntent buildContentIntent() {
        // Tapping opens two activities as a back stack: the home screen, with activities above it
        // cleared, under the downloads screen told to show its downloading fragment.
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take these extras, and
        // FLAG_IMMUTABLE keeps them from being changed by others.
        return PendingIntent.getActivities(this.context.getApplicationContext(), 0, new Intent[]{new Intent(this.context, NewHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), new Intent(this.context, EpisodeDownloadsActivity.class).putExtra("target_fragment", "downloading")}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final void showDownloadProgress(Episode episode, Podcast podcast) {
        try {
            NotificationCompat.Builder builder = getNotificationBuilder();
            builder.setSound(null);
            builder.setSmallIcon(R.drawable.notification_small_ic);
            String title = episode.getTitle();
            // A null podcast leaves the second line empty instead of failing.
            String podcastTitle = "";
            if (podcast != null) {
                podcastTitle = podcast.getTitle();
            }
            builder.setContentTitle(title);
            builder.setContentText(podcastTitle);
            builder.setColor(this.context.getResources().getColor(R.color.elrinix_color, null));
            // Both sizes are divided by 1000 so the long values fit int progress; e.g. a length of
            // 5,000,000 and progress of 1,250,000 give a maximum of 5000 and progress of 1250. A
            // zero length makes the bar indeterminate.
            int fileLength = (int) (episode.getFileLength() / 1000);
            builder.setProgress(fileLength, (int) (episode.getProgress() / 1000), fileLength == 0);
            builder.setContentIntent(buildContentIntent());
            // Reusing one id updates the same notification on every call; any exception in this
            // method is logged, never thrown.
            this.notificationManager.notify(10092, builder.build());
        } catch (Exception e) {
            Logger4.error("error:%s", e);
        }
    }
}
