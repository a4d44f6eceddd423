package com.elrinix.app.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.LoginActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.TokenStorage;

/**
 * S1: the launcher sends a new user to the welcome screen and a logged-in user to home with its tabs; the start
 * command's steps take a new user through log-in.
 */
@RunWith(RobolectricTestRunner.class)
// the new users first: a logged-in home's background work outlives its test (the start's run, its own sandbox, catches what
// any thread throws: the home's threads, left in the other sandbox, once threw there, its ActivityThread gone)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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
        TokenStorage.saveToken(Device.token("maria@example.org", "listen2024"), RuntimeEnvironment.getApplication(), false);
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

    /**
     * The start command's steps as a person takes them: a new user taps log in, types a wrong password, reads the
     * app's answer in its dialog, taps its button, types the right one and gets past the log-in screen.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-port-xhdpi", shadows = {SessionService.class, SessionController.class, Start.Phone.class})
    public void aNewUserLogsInThroughTheStartSteps() throws Throwable {
        Device.freshLogin(null, null);
        File dir = new File("target/start-test");
        new Start().run("launcher", "click:login type:et_email=maria@example.org type:et_pwd=wrong1234 click:btn_submit tap:OK"
                + " type:et_pwd=listen2024 click:btn_submit", "", dir);
        String report = new String(Files.readAllBytes(new File(dir, "report.txt").toPath()), StandardCharsets.UTF_8);
        String[] steps = report.split("== ");
        assertTrue(steps[5], steps[5].contains("dialog:\n    Information\n    Incorrect email or password."));
        assertFalse(steps[6], steps[6].contains("dialog:"));
        assertFalse(steps[8], steps[8].contains("screen: " + LoginActivity.class.getName()));
    }
}
