/*
 * Two tests open a screen, let the main looper run so that it is up and listening, and check that
 * it is not finishing. Each then sends the "com.elrinix.login.broadcast" action through
 * LocalBroadcastManager, runs the looper again, and checks that the screen is now finishing. The
 * welcome test starts from a fresh install. The settings test logs in first, so that the settings
 * screen opens as it does for a user.
 */
package com.elrinix.app.podcast.receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S23: the login broadcast (sent when a log-in or sign-up ends) closes the welcome screen (AppBroadcastReceiver) and the settings screen (EventReceiver). */
@RunWith(RobolectricTestRunner.class)
public class LoginBroadcastTest {
    @Test
    public void loginBroadcastClosesTheWelcomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        FreshInstall.reset(app);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the tasks that creating the screen posted, so its receiver exists before the
        // broadcast and the check below is not an early finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isFinishing());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.elrinix.login.broadcast"));
        // LocalBroadcastManager hands the intent to receivers through the main looper, so it must
        // run before isFinishing can change.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void loginBroadcastClosesTheSettingsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Settings is a logged-in screen, so a session is made first.
        Device.freshLogin("maria@example.org", "listen2024");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isFinishing());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.elrinix.login.broadcast"));
        // Same as in the welcome test: delivery waits for the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
    }
}
