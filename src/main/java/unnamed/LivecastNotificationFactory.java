/*
 * Builds the ongoing notification for a LivecastService. The constructor registers the channel,
 * and buildNotification fills a custom layout with the live task's title. It adds a close button
 * that sends action_close_livecast to the service and a tap target that opens the home screen with
 * the live audio screen on top.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LivecastNotificationFactory {

    public final LivecastService service;

    public LivecastNotificationFactory(LivecastService livecastService) {
        this.service = livecastService;
        // Creating the channel in the constructor ensures it exists before any notification is
        // built on it.
        AppUtils.createNotificationChannel(livecastService, "live_room_notification_channel_id", "Elrinix Livecast", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public final Notification buildNotification(LiveTask liveTask) {
        Logger4.debug("create notification : room = " + liveTask);
        LivecastService livecastService = this.service;
        RemoteViews remoteViews = new RemoteViews(livecastService.getPackageName(), R.layout.livecast_notification_layout);
        // A null liveTask gives a null title and null channel and room extras rather than an
        // error.
        remoteViews.setTextViewText(R.id.tv_live_title, liveTask != null ? liveTask.getTitle() : null);
        Intent intent = new Intent(livecastService.getApplicationContext(), LivecastService.class);
        intent.setAction("action_close_livecast");
        // FLAG_CANCEL_CURRENT replaces any earlier close intent with request code 10001, so the
        // button always carries the latest intent.
        remoteViews.setOnClickPendingIntent(R.id.iv_close, PendingIntent.getService(livecastService, 10001, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(livecastService, "live_room_notification_channel_id")
                .setCustomContentView(remoteViews).setSmallIcon(R.drawable.notification_small_ic).setSound(null, 0)
                .setOngoing(true);
        Intent intent2 = new Intent(livecastService, NewHomeActivity.class);
        Intent intent3 = new Intent(livecastService, LiveAudioActivity.class);
        // The room is opened with both host and group recording flags set to false.
        intent3.putExtra("live_room_is_host", false);
        intent3.putExtra("live_room_is_group_recording", false);
        intent3.putExtra("live_channel_id_param_key", liveTask != null ? liveTask.getChannelId() : null);
        intent3.putExtra("live_room_id_param_key", liveTask != null ? liveTask.getLiveTaskId() : null);
        // getActivities starts both intents, so leaving the live audio screen returns to the home
        // screen; FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with
        // request code 0.
        return builder.setContentIntent(PendingIntent.getActivities(livecastService, 0, new Intent[]{intent2, intent3}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build();
    }
}
