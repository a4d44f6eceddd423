/*
 * Taps the guest button on the welcome screen of a reset install and expects home to be the next
 * activity started, with the stored login marked as a guest and holding a non-empty access token.
 */
package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.TokenStorage;

/** S2: the welcome screen; "try as guest" signs a guest up on the server and opens home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        FreshInstall.reset(app);
    }

    @Test
    public void aGuestIsSignedUpAndGoesHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.try_as_guest).performClick();

        // nextScreen keeps running the main looper until an activity is started, which gives the
        // guest sign-up request time to answer.
        Intent home = Screens.nextScreen();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        // Both checks read the stored login, so they show the server's answer was saved, not only
        // that home opened.
        assertTrue(TokenStorage.isGuestUser(app));
        assertNotEquals("", TokenStorage.getAccessToken(app));
    }
}
