package com.elrinix.app.podcast.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.elrinix.app.podcast.R;
import unnamed.TokenStorage;

import java.io.IOException;

/**
 * As an IntentService, onHandleIntent runs on a worker thread, so the blocking getToken and
 * subscribe calls stay off the main thread.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    /**
     * Each name gets the "/topics/" prefix in subscribeTopics, so "global" becomes
     * "/topics/global".
     */
    private static final String[] topics = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

            Log.i(TAG, "GCM Registration Token received");

            // Subscribing comes before storing. If it throws, neither the token nor the changed
            // flag is saved, and the next run compares again.
            subscribeTopics(token);
            // Store the token and flag it as changed when it differs from the saved one.
            String gcmToken = TokenStorage.getString2(this, "gcm_token", null);
            // A missing saved token, as on first run, counts as a change.
            if(gcmToken==null||!gcmToken.equals(token)){
                TokenStorage.putBoolean(this, "fcmtoken_changed_key", true);
                TokenStorage.putString(this, "gcm_token", token);
            }

        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }

        // Notify listeners that registration has completed.
        Intent registrationComplete = new Intent("GcmregistrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Subscribe to any GCM topics of interest, as defined by the topics constant.
     *
     * @param token GCM token
     * @throws IOException if unable to reach the GCM PubSub service
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : topics) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

}
