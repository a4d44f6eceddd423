package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.model.TokenInfo;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import podcastserver.PodcastServer;

/** What the account-screen tests share: waiting for the app's background answers, the next screen, a login on the server stand-in. */
final class Screens {
    private Screens() {}

    /** Runs the main looper (and lets the app's io threads work) until the condition holds; false after ~10 s. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return Device.idleUntil(condition);
    }

    /** The next screen the app starts (waiting for it), or null. */
    static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Whether a dialog on screen shows the text (waiting for it). */
    static boolean dialogShows(String text) throws InterruptedException {
        return waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null && shows(dialog.getWindow().getDecorView(), text)) return true;
            }
            return false;
        });
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** user/signup on the server stand-in (a new account of this test's own), as the app's client. */
    static TokenInfo signUp(String email, String password) throws Exception {
        return token(post("user/signup", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&nickname=Tester&scope=mobile_app"));
    }

    /** users/guestSignup on the server stand-in for a device of this test's own, as the app's client. */
    static TokenInfo guestSignUp() throws Exception {
        return token(post("users/guestSignup", "device_id=test-device-" + System.nanoTime() + "&scope=mobile_app"));
    }

    /** An address no account uses yet. */
    static String newEmail() {
        return "user" + System.nanoTime() + "@example.net";
    }

    /** users/login on the server stand-in, as the app's client (its key and secret); null when refused. */
    static TokenInfo logIn(String email, String password) throws Exception {
        return token(post("users/login", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&scope=mobile_app"));
    }

    private static HttpURLConnection post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + path).openConnection();
        String client = System.getProperty(PodcastServer.CLIENT_KEY) + ":" + System.getProperty(PodcastServer.CLIENT_SECRET);
        http.setRequestProperty("Authorization", "Basic " + Base64.getUrlEncoder().encodeToString(client.getBytes(StandardCharsets.UTF_8)));
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream body = http.getOutputStream()) {
            body.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return http;
    }

    private static TokenInfo token(HttpURLConnection http) throws Exception {
        TokenInfo token = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), TokenInfo.class);
        assertNotNull(token);
        return token.getAccess_token() == null ? null : token;
    }
}
