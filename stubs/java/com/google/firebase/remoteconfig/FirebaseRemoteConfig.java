// Stand-in for Firebase Remote Config: no server, so fetch-and-activate completes at once with the defaults the app set.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are kept, but nothing in this stub reads them; in Remote Config the minimum
        // fetch interval limits how often fetches reach the server.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    // The defaults file: <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>.
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (ev == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText().trim();
                    else if ("value".equals(tag)) value = xml.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    // Activating makes the defaults the active values; the result says whether the active values changed.
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(defaults);
        active.clear();
        active.putAll(defaults);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        if (v == null) v = defaults.get(key);
        return v == null ? "" : v;
    }
}
