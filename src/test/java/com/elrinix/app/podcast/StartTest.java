package com.elrinix.app.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import podcastserver.PodcastServer;
import unnamed.TokenStorage;

/** S1: the launcher sends a new user to the welcome screen and a logged-in user to home with its tabs. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the new user first: a logged-in home's background work outlives its test
public class StartTest {
    @Before
    public void freshInstall() {
        FreshInstall.reset(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newUserSeesWelcome() {
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void returningUserLandsOnHomeWithItsTabs() throws Exception {
        TokenStorage.saveToken(logIn("maria@example.org", "listen2024"), RuntimeEnvironment.getApplication(), false);
        Intent home = launch();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        NewHomeActivity activity = Robolectric.buildActivity(NewHomeActivity.class, home).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
    }

    /** Starts the manifest's launcher and returns the screen it opens. */
    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        Robolectric.buildActivity(launcherClass(main), main).setup();
        for (int i = 0; i < 100; i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(50_000_000L); // background work (the start task, an earlier test's) runs in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new AssertionError("the launcher opened no screen");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> launcherClass(Intent intent) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** users/login on the server stand-in, as the app's client (its key and secret). */
    private static TokenInfo logIn(String email, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + "users/login").openConnection();
        String client = System.getProperty(PodcastServer.CLIENT_KEY) + ":" + System.getProperty(PodcastServer.CLIENT_SECRET);
        http.setRequestProperty("Authorization", "Basic " + Base64.getUrlEncoder().encodeToString(client.getBytes(StandardCharsets.UTF_8)));
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream body = http.getOutputStream()) {
            body.write(("email=" + email + "&password=" + password + "&scope=mobile_app").getBytes(StandardCharsets.UTF_8));
        }
        TokenInfo token = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), TokenInfo.class);
        assertNotNull(token.getAccess_token());
        return token;
    }
}
