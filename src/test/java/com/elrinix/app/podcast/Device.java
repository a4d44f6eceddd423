package com.elrinix.app.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elrinix.app.podcast.model.TokenInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import podcastserver.PodcastServer;
import unnamed.ApiClient;
import unnamed.TokenStorage;

/**
 * What the tests share: a new install on the server stand-in's seed with a user logged in through the
 * app's own client, waiting while the app works, the texts a screen shows, and the stand-in's state.
 */
public final class Device {
    private Device() {}

    /** The stand-in back to its seed, a new install that is online, and (unless email is null) that user logged in. */
    public static Application freshLogin(String email, String password) {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(200, code(open("POST", "standin/reset")));
        FreshInstall.reset(app);
        online();
        if (email != null) TokenStorage.saveToken(token(email, password), app, false);
        return app;
    }

    /** The app's log-in call (users/login); the token it gets. */
    public static TokenInfo token(String email, String password) {
        TokenInfo token = ApiClient.getService().login(email, password, "mobile_app", "android", "", "Robolectric", "uuid-1",
                "android", "15", "DE", "en").toBlocking().first();
        assertNotNull(token.getAccess_token());
        return token;
    }

    /** The device's network has internet (Robolectric's claims none; screens check it before they ask the server). */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // A phone's app runs in its package's process (ApplicationInfo.processName); Robolectric leaves the application's null once the
        // manifest has Play services' version meta-data, and WorkManager then takes the process for a secondary one and runs no work.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds; false after ~10 s. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** As idleUntil, failing with what was awaited (and the last toast) when it never happens. */
    public static void await(String what, BooleanSupplier done) {
        if (!idleUntil(done)) throw new AssertionError("never happened: " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** The texts of the shown text views under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Whether a shown text view under view reads text. */
    public static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    /** The rows of one table of the stand-in (standin/table). */
    public static JsonArray table(String name) {
        try (InputStream in = open("GET", "standin/table/" + name).getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last row of the table whose field has this value; null for none. */
    public static JsonObject row(String table, String field, String value) {
        JsonObject found = null;
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) found = row.getAsJsonObject();
        }
        return found;
    }

    /** One call on the stand-in as the user of this token (the app's own when null); a form POSTs, null GETs. */
    public static JsonObject call(String path, String token, String form) {
        if (token == null) token = TokenStorage.getAccessToken(RuntimeEnvironment.getApplication());
        HttpURLConnection http = open(form == null ? "GET" : "POST", path + (path.contains("?") ? "&" : "?") + "access_token=" + token);
        try {
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream body = http.getOutputStream()) {
                    body.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static HttpURLConnection open(String method, String path) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + path).openConnection();
            http.setRequestMethod(method);
            return http;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int code(HttpURLConnection http) {
        try {
            return http.getResponseCode();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
