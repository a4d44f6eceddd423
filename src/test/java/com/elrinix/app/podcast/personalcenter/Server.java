package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.model.TokenInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import podcastserver.PodcastServer;
import unnamed.ApiClient;
import unnamed.TokenStorage;

/** The personal-centre tests' way to a logged-in app and to the server stand-in's state. */
final class Server {
    private Server() {}

    /** The seed on the server, a fresh install, then the app's own log-in call; the app keeps the token as after its log-in screen. */
    static String logIn(Context app, String email, String password) throws Exception {
        HttpURLConnection reset = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + "standin/reset").openConnection();
        reset.setRequestMethod("POST");
        assertEquals(200, reset.getResponseCode());
        FreshInstall.reset(app);
        TokenInfo token = ApiClient.getService().login(email, password, "mobile_app", "android", "", "Robolectric", "uuid-1",
                "android", "15", "DE", "en").toBlocking().first();
        assertNotNull(token.getAccess_token());
        TokenStorage.saveToken(token, app, false);
        return token.getAccess_token();
    }

    /** Another user's access token, from the app's log-in call; the app keeps its own login. */
    static String token(String email, String password) {
        return ApiClient.getService().login(email, password, "mobile_app", "android", "", "Robolectric", "uuid-2",
                "android", "15", "DE", "en").toBlocking().first().getAccess_token();
    }

    /** One call on the server stand-in as the user of this token (form: null for GET). */
    static JsonObject call(String path, String token, String form) throws Exception {
        String sep = path.contains("?") ? "&" : "?";
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + path + sep + "access_token=" + token).openConnection();
        if (form != null) {
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            try (OutputStream body = http.getOutputStream()) {
                body.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds (10 s at most). */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("waited in vain for " + what);
    }
}
