package com.elrinix.app.podcast.library;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.model.TokenInfo;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import unnamed.ApiClient;
import unnamed.TokenStorage;

/** The library screens' tests: a new install with a user logged in through the app's client, and waiting on the screen. */
final class Library {
    private Library() {}

    static TokenInfo freshLogin(String email, String password) {
        FreshInstall.reset(RuntimeEnvironment.getApplication());
        online();
        TokenInfo token = ApiClient.getService().login(email, password, "mobile_app", "android", "", "Robolectric", "uuid-1",
                "android", "15", "DE", "en").toBlocking().first();
        assertNotNull(token.getAccess_token());
        TokenStorage.saveToken(token, RuntimeEnvironment.getApplication(), false);
        return token;
    }

    /** The device's network has internet (the screens check it before asking the server). */
    static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper (background work goes on meanwhile) until the condition holds, ~10 s at most. */
    static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Whether a shown TextView on the screen has this text. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
