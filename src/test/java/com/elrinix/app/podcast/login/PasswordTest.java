package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.login.ForgetPasswordActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S5: a forgotten password sends a reset mail. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        FreshInstall.reset(app);
    }

    @Test
    public void aForgottenPasswordSendsAResetMail() throws Exception {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_email)).setText("tom@example.org");
        screen.findViewById(R.id.btn_submit).performClick();

        assertTrue(Screens.dialogShows("We sent a link to reset your password to tom@example.org."));
    }
}
