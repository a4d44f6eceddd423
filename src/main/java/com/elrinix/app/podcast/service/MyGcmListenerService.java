package com.elrinix.app.podcast.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.NewHomeActivity;

/**
 * Receives GCM messages and shows each one as a notification.
 */
public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
       // Any exception from reading the bundle or posting the notification is only printed and not
       // rethrown, so one bad push does not reach the service's caller.
       try {
           String message = data.getString("message");
           Log.d(TAG, "From: " + from);
           Log.d(TAG, "Message: " + message);
           Log.d(TAG, "action: " + data.getString("action"));
           Log.d(TAG, "episode_id: " + data.getString("episode_id"));
           Log.d(TAG, "episode_id_tag: " + data.getString("episode_id_tag"));
           Log.d(TAG, "notification_log_id: " + data.getString("notification_log_id"));

           // Topic messages get no separate handling; every message, whatever its sender, goes on
           // to showNotification.
           if (from.startsWith("/topics/")) {
               // message received from some topic.
           }

           showNotification(data);
       } catch (Exception ex) {
           ex.printStackTrace();
       }
    }


    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param data push data
     */
    private void showNotification(Bundle data) {
        String message = data.getString("message");

        Intent intent = new Intent(this, NewHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The whole push bundle travels to the home activity under the "data" extra.
        intent.putExtra("data",data);
        // FLAG_ONE_SHOT lets this pending intent fire only once; request code 0 is the same for
        // every push.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.podcast_icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 means each new push replaces the previous notification instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
