package com.elrinix.app.podcast.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Each Instance ID token change restarts RegistrationIntentService, which fetches, subscribes and
 * stores the new token.
 */
public class MyInstanceIDListenerService extends InstanceIDListenerService {


    /**
     * Called if InstanceID token is updated; runs the registration again.
     */
    @Override
    public void onTokenRefresh() {
        // Fetch the updated Instance ID token.
        startService(new Intent(this, RegistrationIntentService.class));
    }
}
