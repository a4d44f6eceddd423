package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.TokenInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import unnamed.ApiClient;
import unnamed.EpisodeDraftDao;
import unnamed.TokenStorage;

/** The creating tests' start: a fresh install with Tom (owner of podcast 201 on the server stand-in) logged in. */
final class Creator {
    private Creator() {}

    static Application logInTom() {
        Application app = RuntimeEnvironment.getApplication();
        FreshInstall.reset(app);
        TokenInfo token = ApiClient.getService().login("tom@example.org", "record2024", "mobile_app", "android", "", "Robolectric",
                "uuid-1", "android", "15", "DE", "en").toBlocking().first();
        assertNotNull(token.getAccess_token());
        TokenStorage.saveToken(token, app, false);
        return app;
    }

    /** The device is online (Robolectric's network claims no internet capability by default). */
    static void online(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /** Runs the main looper while background work goes on, until the condition holds (or fails after 15 s). */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("never happened: " + what);
    }

    /** A recorded draft as the recorder leaves it: an mp3 file under filesDir/Recordings and its row in the app database. */
    static EpisodeDraft recordedDraft(Application app, String title, byte[] audio) throws Exception {
        File dir = new File(app.getFilesDir(), "Recordings");
        dir.mkdirs();
        String id = String.valueOf(System.currentTimeMillis());
        File file = new File(dir, "Recording_" + id + ".mp3");
        Files.write(file.toPath(), audio);
        EpisodeDraft draft = new EpisodeDraft(id, file.getAbsolutePath());
        draft.setTitle(title);
        draft.setMediaSize(audio.length);
        draft.setPublishTime("0");
        assertTrue(new EpisodeDraftDao(0).saveDraft(draft));
        return draft;
    }

    /** The texts a user sees on the screen (shown TextViews, recycled rows included). */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** A GET on the server stand-in as Tom's app would make it, read as JSON. */
    static JsonObject get(String path) throws Exception {
        String token = TokenStorage.getAccessToken(RuntimeEnvironment.getApplication());
        URL url = new URL(System.getProperty("podcast.api.baseUrl") + path + (path.contains("?") ? "&" : "?") + "access_token=" + token);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
