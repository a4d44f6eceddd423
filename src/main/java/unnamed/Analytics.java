package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App-wide cache and analytics. The cache keeps strings on disk under the app's cache folder, each
 * for a lifetime in seconds or for good; an expired entry reads as null. Events go to Firebase
 * Analytics.
 */
public final class Analytics {
    /** The application context; the application sets it when it starts. */
    public static Context context;
    private static Analytics instance;
    private final File dir;

    private Analytics(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics(new File(context.getCacheDir(), "app_cache"));
        }
        return instance;
    }

    public synchronized String get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            long expiresAt = Long.parseLong(text.substring(0, newline));
            if (expiresAt != 0 && System.currentTimeMillis() > expiresAt) {
                file.delete();
                return null;
            }
            return text.substring(newline + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public String getString(String key) {
        return get(key);
    }

    public void put(String key, String value) {
        put(0, key, value);
    }

    public void putString(String key, String value) {
        put(0, key, value);
    }

    /**
     * Keeps the value for the given number of seconds; 0 keeps it until removed.
     */
    public synchronized void put(int seconds, String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        long expiresAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
        try {
            Files.write(fileOf(key).toPath(), (expiresAt + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("Analytics", "cache write failed: " + key, e);
        }
    }

    public synchronized void remove(String key) {
        fileOf(key).delete();
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Events are handed to Firebase as they are logged, and Firebase sends them on its own
     * schedule: nothing waits here.
     */
    public void flush() {
    }

    /**
     * Logs an event with its parameters; skipped while the application context is not set.
     */
    public static void logEvent(String name, Param... params) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Param param : params) {
                if (param.value instanceof Integer || param.value instanceof Long) {
                    bundle.putLong(param.name, ((Number) param.value).longValue());
                } else if (param.value instanceof Number) {
                    bundle.putDouble(param.name, ((Number) param.value).doubleValue());
                } else {
                    bundle.putString(param.name, param.value == null ? null : param.value.toString());
                }
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }

    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
