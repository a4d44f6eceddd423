/*
 * Runs the app's REST client against a test server whose base URL comes from a system property.
 * setUp resets that server and wipes the local token storage, so each test starts logged out.
 * login calls the login endpoint and blocks on its first emitted result. Tests save the returned
 * token with TokenStorage so that later client calls carry it. They cover a login with a profile
 * read, a wrong password, an access token that is expired and then refreshed, and a logout after
 * which calls fail and lead to the welcome screen.
 */
package com.elrinix.app.podcast.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.UserSettings;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;
import unnamed.AppUtils5;
import unnamed.TokenStorage;

/** The app's own REST client against the server stand-in: log-in, profile, token refresh, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // The reset must answer 200 before any test runs, so server data changed by an earlier
        // test does not leak into the next.
        HttpURLConnection reset = (HttpURLConnection) new URL(System.getProperty("podcast.api.baseUrl") + "standin/reset").openConnection();
        reset.setRequestMethod("POST");
        assertEquals(200, reset.getResponseCode());
        // TokenStorage's static fields outlive a single test, so they are nulled along with
        // clearing the MMKV store, leaving no token from an earlier test.
        AppUtils5.getMmkv(app).clearAll();
        TokenStorage.cachedToken = null;
        TokenStorage.sharedPrefs = null;
        TokenStorage.encryptedPrefs = null;
    }

    private TokenInfo login(String email, String password) {
        // toBlocking().first() waits for the first emission, turning the observable into a plain
        // return value for the assertions.
        return ApiClient.getService().login(email, password, "mobile_app", "android", "", "Robolectric", "uuid-1",
                "android", "15", "DE", "en").toBlocking().first();
    }

    private void expireAccessTokens() throws IOException {
        // Makes the server treat the current access tokens as expired, while the refresh test
        // below still expects a refresh to succeed.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("podcast.api.baseUrl") + "standin/expireTokens").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void logsInThroughTheAppClientAndReadsTheProfile() throws IOException {
        TokenInfo token = login("maria@example.org", "listen2024");
        assertNull(token.getError());
        assertNotNull(token.getAccess_token());
        // Saving the token lets the later client calls authenticate as this user.
        TokenStorage.saveToken(token, app, false);

        UserProfileInfo profile = ApiClient.getService().requestUserProfile(0, "").execute().body();
        assertNull(profile.getError());
        assertEquals("Maria Keller", profile.getUser_profile().getNickname());
        UserSettings settings = ApiClient.getService().requestUserSettings().toBlocking().first();
        assertEquals("yes", settings.getSettings().getAllow_notification());
    }

    @Test
    public void aWrongPasswordGetsTheServersError() {
        TokenInfo token = login("maria@example.org", "not-her-password");
        // The server's message comes back in the error field of a normal response body, not as an
        // exception.
        assertEquals("Incorrect email or password.", token.getError());
        assertNull(token.getAccess_token());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallRepeated() throws IOException {
        TokenInfo token = login("tom@example.org", "record2024");
        TokenStorage.saveToken(token, app, false);
        expireAccessTokens();

        // The profile still arrives and the stored token differs from the login's, which shows the
        // client refreshed the token, saved the new one and repeated the request.
        UserProfileInfo profile = ApiClient.getService().requestUserProfile(0, "").execute().body();
        assertEquals("Tom Baker", profile.getUser_profile().getNickname());
        assertNotEquals(token.getAccess_token(), TokenStorage.getAccessToken(app));
    }

    @Test
    public void anEndedSessionLogsOutToTheWelcomeScreen() throws IOException {
        TokenInfo token = login("tom@example.org", "record2024");
        TokenStorage.saveToken(token, app, false);
        // The session ends on the server while the token stays saved locally, so the next call is
        // sent with an ended session.
        ApiClient.getService().logout(token.getAccess_token(), "").toBlocking().first();

        // The failure surfaces as an IOException carrying the server's message; fail catches the
        // case where the call returns normally.
        try {
            ApiClient.getService().requestUserProfile(0, "").execute();
            fail("the call of an ended session went through");
        } catch (IOException e) {
            assertEquals("Error: Session is expired. Please login again.", e.getMessage());
        }
        // Besides throwing, the client starts the welcome screen and sets the stored access token
        // to an empty string.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", TokenStorage.getAccessToken(app));
    }
}
