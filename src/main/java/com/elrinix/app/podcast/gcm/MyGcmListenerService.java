/*
 * Handles GCM downstream messages according to their "action" value. "showEpisode" messages post a
 * notification when the recommendation setting is 0. "PBAPP-newEpisode" messages for a podcast
 * that NewEpisodeStore contains may notify, depending on their own setting. They also record the
 * new episode in the store and start FollowingSyncServiceByPushNotification with the podcast and
 * episode ids. For any other podcast, the app unsubscribes from that podcast's topic.
 * showNotification builds a notification that opens NewHomeActivity with the whole message bundle
 * attached.
 */
package com.elrinix.app.podcast.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.e.a.i;
import com.google.android.gms.gcm.GcmListenerService;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.bgservice.FollowingSyncServiceByPushNotification;
import com.elrinix.app.podcast.c.NewEpisodeStore;
import com.elrinix.app.podcast.ui.home.NewHomeActivity;
import unnamed.TokenStorage;

public class MyGcmListenerService extends GcmListenerService {


    /**
     * For a new episode the title is the episode title and the text is "podcast|episode", e.g.
     * "Show A|Ep 12". For any other action both stay null.
     */
    private void showNotification(Bundle bundle) {
        String title = null;
        String message = null;
        String action = bundle.getString("action");
        if ("PBAPP-newEpisode".equalsIgnoreCase(action)) {
            title = bundle.getString("episode_title");
            message = String.format("%s|%s", bundle.getString("podcast_title"), bundle.getString("episode_title"));
        } else if ("showEpisode".equalsIgnoreCase(action)) {
            title = bundle.getString("title");
            message = bundle.getString("message");
        }
        i.c("send notification = %s", bundle.toString());
        Intent intent = new Intent(this, NewHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The whole payload travels with the activity intent under "data".
        intent.putExtra("data", bundle);

        // The request code and the notification id below both come from the current time truncated
        // to int. Each message therefore gets its own pending intent and notification instead of
        // replacing an earlier one.
        PendingIntent activity = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(activity);

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                .notify((int) System.currentTimeMillis(), notificationBuilder.build());

    }

    /**
     * Called when message is received.
     *
     * @param from   SenderID of the sender.
     * @param bundle Data bundle containing message data as key/value pairs.
     *               For Set of keys use bundle.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        try {
            // A null bundle or sender throws here or at the topic check, and the catch at the end
            // swallows it.
            i.c("data = %s", bundle.toString());
            String message = bundle.getString("message");
            i.a("From: " + from);
            i.a("Message: " + message);
            i.a("title: " + bundle.getString("title"));
            i.a("episode_title: " + bundle.getString("episode_title"));
            i.a("podcast_title: " + bundle.getString("podcast_title"));
            i.a("action: " + bundle.getString("action"));
            i.a("episode_id: " + bundle.getString("episode_id"));
            i.a("episode_id_tag: " + bundle.getString("episode_id_tag"));
            i.a("podcast_id: " + bundle.getString("podcast_id"));
            i.a("podcast_id_tag: " + bundle.getString("podcast_id_tag"));
            i.a("notification_log_id: " + bundle.getString("notification_log_id"));

            if (from.startsWith("/topics/")) {
                // message received from some topic.
            } else {
                // normal downstream message.
            }

            // The stored value must be exactly 0 for recommendation notifications to appear.
            if ("showEpisode".equalsIgnoreCase(bundle.getString("action"))
                    && TokenStorage.getInt2(this, 0, "recommend_notification_settings") == 0) {
                showNotification(bundle);
            }

            if ("PBAPP-newEpisode".equalsIgnoreCase(bundle.getString("action"))) {

                NewEpisodeStore newEpisodeStore = new NewEpisodeStore();
                // Only podcasts present in NewEpisodeStore trigger a notification and a sync.
                if (newEpisodeStore.contains(bundle.getString("podcast_id"))) {
                    if (TokenStorage.getInt2(this, 0, "newepisodes_notification_settings") == 0) {
                        showNotification(bundle);
                    }
                    // The store is updated and the sync is started whether or not a notification
                    // was shown.
                    newEpisodeStore.onNewEpisode(bundle.getString("podcast_id"));
                    Intent intent = new Intent(getApplicationContext(), FollowingSyncServiceByPushNotification.class);
                    intent.putExtra("episode_id", bundle.getString("episode_id"));
                    intent.putExtra("episode_id_tag", bundle.getString("episode_id_tag"));
                    intent.putExtra("podcast_id", bundle.getString("podcast_id"));
                    intent.putExtra("podcast_id_tag", bundle.getString("podcast_id_tag"));
                    startService(intent);
                } else {
                    // The podcast id itself is used as the topic to drop.
                    TopicSubscriber.unsubscribe(this, bundle.getString("podcast_id"));
                }
            }
        } catch (Exception e) {
            // Any exception is printed and the message is dropped.
            e.printStackTrace();
        }
    }


}
