package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.elrinix.app.podcast.model.TokenInfo;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import podcastserver.PodcastServer;

/** What the account-screen tests share: waiting for the app's background answers, the next screen, a login on the server stand-in. */
final class Screens {
    private Screens() {}

    /** Runs the main looper (and lets the app's io threads work) until the condition holds; false after ~10 s. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The next screen the app starts (waiting for it), or null. */
    static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** users/login on the server stand-in, as the app's client (its key and secret); null when refused. */
    static TokenInfo logIn(String email, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + "users/login").openConnection();
        String client = System.getProperty(PodcastServer.CLIENT_KEY) + ":" + System.getProperty(PodcastServer.CLIENT_SECRET);
        http.setRequestProperty("Authorization", "Basic " + Base64.getUrlEncoder().encodeToString(client.getBytes(StandardCharsets.UTF_8)));
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream body = http.getOutputStream()) {
            body.write(("email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                    + "&scope=mobile_app").getBytes(StandardCharsets.UTF_8));
        }
        TokenInfo token = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), TokenInfo.class);
        assertNotNull(token);
        return token.getAccess_token() == null ? null : token;
    }
}
