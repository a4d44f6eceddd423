package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.model.TokenInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import podcastserver.PodcastServer;
import unnamed.ApiClient;
import unnamed.TokenStorage;

/** The live tests' start: a new install, the server stand-in back at its seed, a user logged in; waits and reads of its tables. */
final class Live {
    static final String MARIA = "maria@example.org", TOM = "tom@example.org", ANA = "ana@example.org";

    private Live() {}

    /** Fresh install and seed; logs in Maria (listener, 101), Tom (host of live 601, 102) or Ana (103, 120 golden beans). */
    static Application start(String email) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        FreshInstall.reset(app);
        assertEquals(200, call("POST", "standin/reset").getResponseCode());
        // The device is online (the live room checks it before it opens).
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        if (email != null) {
            String password = email.equals(MARIA) ? "listen2024" : email.equals(TOM) ? "record2024" : "stories2024";
            TokenInfo token = ApiClient.getService().login(email, password, "mobile_app", "android", "", "Robolectric",
                    "uuid-1", "android", "15", "DE", "en").toBlocking().first();
            TokenStorage.saveToken(token, app, false);
        }
        return app;
    }

    /**
     * Creates the app's live cast service as the system does for a bind and hands its binder to
     * every bindService of it (Robolectric does not create bound services by itself).
     */
    static com.elrinix.app.podcast.live.LivecastService liveService(Application app) {
        android.content.Intent bind = new android.content.Intent(app, com.elrinix.app.podcast.live.LivecastService.class);
        com.elrinix.app.podcast.live.LivecastService service =
                org.robolectric.Robolectric.buildService(com.elrinix.app.podcast.live.LivecastService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        return service;
    }

    /** The rows of one table of the server stand-in. */
    static JsonArray table(String name) {
        try {
            HttpURLConnection http = call("GET", "standin/table/" + name);
            return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static JsonObject row(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && value.equals(row.get(field).getAsString())) return row;
        }
        return null;
    }

    /** Idles the main looper (background work runs meanwhile) until the condition holds, at most ~10 s. */
    static void await(String what, BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("never happened: " + what + " (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
    }

    /** A form POST to the server stand-in as the logged-in user (state a test starts from); the answer. */
    static JsonObject post(String path, String form) throws IOException {
        String token = TokenStorage.getAccessToken(RuntimeEnvironment.getApplication());
        HttpURLConnection http = call("POST", path + "?access_token=" + token);
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A GET to the server stand-in as the logged-in user (state a test starts from); the answer. */
    static JsonObject get(String path, String query) throws IOException {
        String token = TokenStorage.getAccessToken(RuntimeEnvironment.getApplication());
        HttpURLConnection http = call("GET", path + "?access_token=" + token + "&" + query);
        return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Whether a shown TextView under root reads text. */
    static boolean shows(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown()
                && text.equals(String.valueOf(((android.widget.TextView) root).getText()))) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    static String texts(android.view.View root) {
        if (root instanceof android.widget.TextView) return "[" + ((android.widget.TextView) root).getText() + (root.isShown() ? "" : "(hidden)") + "]";
        StringBuilder b = new StringBuilder();
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) b.append(texts(group.getChildAt(i)));
        }
        return b.toString();
    }

    private static HttpURLConnection call(String method, String path) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + path).openConnection();
        http.setRequestMethod(method);
        return http;
    }
}
