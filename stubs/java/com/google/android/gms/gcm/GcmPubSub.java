// Stand-in for Play services GCM's GcmPubSub: topic subscriptions, kept for this process.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class GcmPubSub {
    private static GcmPubSub instance;
    private final Set<String> topics = new LinkedHashSet<>();

    private GcmPubSub() {
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) instance = new GcmPubSub();
        return instance;
    }

    public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) throw new IllegalArgumentException("Invalid appInstanceToken: " + registrationToken);
        if (topic == null || !topic.matches("/topics/[a-zA-Z0-9-_.~%]{1,900}")) throw new IllegalArgumentException("Invalid topic name: " + topic);
        // Only records the topic in memory; the real call contacts the GCM server and can throw
        // IOException.
        topics.add(topic);
    }
}
