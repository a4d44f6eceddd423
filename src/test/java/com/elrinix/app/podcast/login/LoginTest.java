/*
 * Checks login by email and by Twitter and a failed login, each on a fresh install. The @Before
 * step resets the app, so an empty access token means nobody is logged in. submit builds a new
 * LoginActivity, fills email and password and clicks submit; success is read from the next started
 * screen and the stored token, failure from the error dialog.
 */
package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.login.LoginActivity;
import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.TokenStorage;

/** S4: log in by email or Twitter; a new install goes on to the topic pick; a wrong password shows the server's error. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        // Resetting before each test keeps a token saved by one test from being read as a login in
        // the next.
        FreshInstall.reset(app);
    }

    /**
     * A new LoginActivity is built for every call, so each submit starts on an empty form.
     */
    private static void submit(String email, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText(password);
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aUserLogsInByEmail() throws Exception {
        submit("ana@example.org", "stories2024");

        Intent next = Screens.nextScreen();
        // PodcastForYouActivity is the topic pick, the screen that follows a new install's login.
        assertEquals(PodcastForYouActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals("", TokenStorage.getAccessToken(app));
    }

    /** Twitter's sign-in (its app's answer to the login button) hands a session the server stand-in issued; it logs in. */
    @Test
    public void aUserLogsInWithTwitter() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.tv_twitter_login).performClick();
        // The login button's Twitter sign-in is the next started activity; its result is delivered
        // below with tk, ts and screen_name extras.
        Intent signIn = shadowOf(app).getNextStartedActivity(); // the Twitter app's sign-in, for a result
        // The session is requested with the email form-encoded, so its at sign is written as %40.
        JsonObject session = Device.call("standin/twitterSession", "", "email=ana%40example.org");
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("tk", session.get("oauth_token").getAsString())
                .putExtra("ts", session.get("oauth_token_secret").getAsString()).putExtra("screen_name", "ana"));

        assertEquals(PodcastForYouActivity.class.getName(), Screens.nextScreen().getComponent().getClassName());
        assertNotEquals("", TokenStorage.getAccessToken(app));
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        submit("ana@example.org", "not-her-password");

        assertTrue(Screens.dialogShows("Incorrect email or password."));
        // A failed login leaves the stored access token empty.
        assertEquals("", TokenStorage.getAccessToken(app));
    }
}
