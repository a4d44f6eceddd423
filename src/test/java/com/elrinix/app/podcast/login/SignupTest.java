/*
 * Drives the sign-up form on a reset install for three cases: a new email account, which should
 * lead to the topic pick; a guest session turned into an email account; and a password with no
 * digit, which must be refused before any request. Results are checked in the app (next screen,
 * stored token, toast) and on the server by logging in, where a null answer means the login was
 * refused.
 */
package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;
import com.elrinix.app.podcast.ui.login.SignupActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.google.firebase.auth.FirebaseAuth;
import unnamed.FirebaseAuthHelper;
import unnamed.TokenStorage;
import unnamed.UserSessionHelper;

/** S3: sign up by email (then the topic pick), upgrade a guest in place; the password rule. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
    private Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        FreshInstall.reset(app);
    }

    /**
     * The confirmation field always gets the same text as the password, so a mismatch is never why
     * a submission is refused.
     */
    private static SignupActivity submit(String email, String password, String nickname) {
        SignupActivity screen = Robolectric.buildActivity(SignupActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.email_input)).setText(email);
        ((EditText) screen.findViewById(R.id.password_input)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_password_input)).setText(password);
        ((EditText) screen.findViewById(R.id.nickname_input)).setText(nickname);
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    @Test
    public void aNewUserSignsUpAndPicksTopicsNext() throws Exception {
        Device.online();
        String email = Screens.newEmail();
        submit(email, "podcasts24", "Newcomer");

        Intent next = Screens.nextScreen();
        assertEquals(PodcastForYouActivity.class.getName(), next.getComponent().getClassName());
        // A non-empty stored access token shows that the sign-up answer was kept, not just that
        // the screen moved on.
        assertNotEquals("", TokenStorage.getAccessToken(app));
        assertNotNull("the account is on the server", Screens.logIn(email, "podcasts24"));
        // the play history's Firebase sign-in (me/firebaseAuth) goes through: home shows no failure dialog
        assertTrue(Screens.waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() != null));
        assertFalse(FirebaseAuthHelper.premiumChecked);
    }

    @Test
    public void aGuestIsUpgradedInPlace() throws Exception {
        // A guest login is stored first, so the submission below runs with that guest session in
        // place rather than on a logged-out install.
        UserSessionHelper.handleLogin("Guest", Screens.guestSignUp(), app);
        String email = Screens.newEmail();
        SignupActivity screen = submit(email, "podcasts24", "Listener");

        // The upgrade ends by closing the sign-up screen; waitFor gives false after its timeout,
        // which fails this assertion.
        assertTrue(Screens.waitFor(screen::isFinishing));
        assertNotNull("the guest's account now logs in by email", Screens.logIn(email, "podcasts24"));
    }

    @Test
    public void aPasswordWithoutADigitIsRefusedBeforeSending() throws Exception {
        String email = Screens.newEmail();
        // This password has letters only, so it breaks the rule that a password must hold a digit.
        SignupActivity screen = submit(email, "podcasts", "Newcomer");

        assertEquals(screen.getString(R.string.signup_pwd_check), ShadowToast.getTextOfLatestToast());
        // The address was new, so a refused login shows that no account was created for it.
        assertNull(Screens.logIn(email, "podcasts"));
    }
}
