/*
 * Fetches the GCM token for the configured sender id. It stores the token and sets a changed flag
 * when the token differs from the saved one, then subscribes to the default topics. Afterwards it
 * broadcasts "GcmregistrationComplete" locally. The broadcast is sent even when fetching or
 * subscribing fails, so receivers can't infer success from it.
 */
package com.elrinix.app.podcast.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.elrinix.app.podcast.R;
import unnamed.TokenStorage;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] DEFAULT_TOPICS = {"global" };

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken blocks on the network, which is acceptable only because IntentService runs
            // this off the main thread.
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);

            Log.i(TAG, "GCM Registration Token: " + token);

            String savedToken = TokenStorage.getString2(this, "gcm_token", null);
            // The flag is only set here, never cleared, so it stays true until other code resets
            // it.
            if (TextUtils.isEmpty(savedToken) || !savedToken.equals(token)) {
                TokenStorage.putBoolean(this, "fcmtoken_changed_key", true);
                TokenStorage.putString(this, "gcm_token", token);
            }

            // Subscribe to topic channels
            TopicSubscriber.subscribe(this, DEFAULT_TOPICS);
        } catch (Exception e) {
            // A failure skips both saving and subscribing but still reaches the broadcast.
            Log.d(TAG, "Failed to complete token refresh", e);
        }

        // Notify that registration has completed.
        Intent registrationComplete = new Intent("GcmregistrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

}
