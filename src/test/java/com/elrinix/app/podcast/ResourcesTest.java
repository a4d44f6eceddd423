package com.elrinix.app.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The linked resources reach the app: an AppCompat screen inflates an AppCompat widget from them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appCompatScreenShowsTheAppName() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView text = new androidx.appcompat.widget.AppCompatTextView(activity);
        text.setText(R.string.app_name);
        assertEquals("Podcast", text.getText().toString());
    }

    /** A new user's welcome screen shows a word on each control, under its own title bar only. */
    @Test
    public void welcomeControlsShowTheirWordsUnderOneTitleBar() {
        FreshInstall.reset(RuntimeEnvironment.getApplication());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("Sign up free", ((TextView) welcome.findViewById(R.id.tvSignUpFree)).getText().toString());
        assertEquals("Log in", ((TextView) welcome.findViewById(R.id.login)).getText().toString());
        assertEquals("Try as a guest", ((TextView) welcome.findViewById(R.id.try_as_guest)).getText().toString());
        assertNull(welcome.getSupportActionBar());
    }
}
