/*
 * Checks both password flows against the server after a fresh install. The forgotten-password test
 * submits an email and waits for the confirming dialog. The change tests sign up a new account,
 * save its token, wait until ResetPwdActivity's bindings are applied, fill the three fields and
 * submit. Their outcome is proved by real logins: after a change only the new password logs in,
 * and after a rejected change the old one still does.
 */
package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.login.ForgetPasswordActivity;
import com.elrinix.app.podcast.ui.settings.ResetPwdActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.TokenStorage;

/** S5: a forgotten password sends a reset mail; a logged-in user changes the password on the server. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts as a new install, so no token from another test carries over.
        FreshInstall.reset(app);
    }

    @Test
    public void aForgottenPasswordSendsAResetMail() throws Exception {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_email)).setText("tom@example.org");
        screen.findViewById(R.id.btn_submit).performClick();

        // The dialog text includes the submitted email, so it confirms which address the mail went
        // to.
        assertTrue(Screens.dialogShows("We sent a link to reset your password to tom@example.org."));
    }

    @Test
    public void aUserChangesThePassword() throws Exception {
        // A new email for each test keeps the sign-up from colliding with accounts made earlier.
        String email = Screens.newEmail();
        TokenStorage.saveToken(Screens.signUp(email, "oldpass2024"), app, false);
        ResetPwdActivity screen = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> !screen.getBinding().hasPendingBindings())); // the inputs are bound after the first frame
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("oldpass2024");
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("NewPass2025");
        ((EditText) screen.findViewById(R.id.et_pwd_confirm)).setText("NewPass2025");
        screen.findViewById(R.id.btn_submit).performClick();

        // The screen finishing is taken as the server accepting the change.
        assertTrue(Screens.waitFor(screen::isFinishing));
        assertNotNull(Screens.logIn(email, "NewPass2025"));
        // Screens.logIn returns null on a failed login, so the old password failing proves the
        // change reached the server.
        assertNull(Screens.logIn(email, "oldpass2024"));
    }

    @Test
    public void aWrongCurrentPasswordShowsTheServersError() throws Exception {
        String email = Screens.newEmail();
        TokenStorage.saveToken(Screens.signUp(email, "oldpass2024"), app, false);
        ResetPwdActivity screen = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> !screen.getBinding().hasPendingBindings())); // the inputs are bound after the first frame
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("guessed2024");
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("NewPass2025");
        ((EditText) screen.findViewById(R.id.et_pwd_confirm)).setText("NewPass2025");
        screen.findViewById(R.id.btn_submit).performClick();

        // The server's error arrives as a toast, polled until its text matches exactly.
        assertTrue(Screens.waitFor(() -> "The current password is not correct.".equals(ShadowToast.getTextOfLatestToast())));
        // The rejected change leaves the old password working.
        assertNotNull(Screens.logIn(email, "oldpass2024"));
    }
}
