package com.elrinix.app.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.ApiClient;

/**
 * S2, S4: the start command's sign-in services log a new user in through the app's own code (a JVM of their own: a home
 * screen's background work outlives its test, see StartTest).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the run that ends on home last
@Config(qualifiers = "w393dp-h851dp-port-xhdpi", shadows = {SessionService.class, SessionController.class, Start.Phone.class, devicehost.PlayServices.class})
public class StartSignInTest {
    /** The google: step answers the system's Google sign-in with a seed user's account; the app logs in with its ID token. */
    @Test
    public void theGoogleSignInIsAnswered() throws Throwable {
        Device.freshLogin(null, null);
        String[] steps = start("click:ll_google google:maria@example.org");
        assertTrue(steps[3], steps[3].contains("screen: " + PodcastForYouActivity.class.getName()));
        assertEquals("Maria Keller", ApiClient.getService().requestUserProfile(0, "").execute().body().getUser_profile().getNickname());
    }

    /** The form: step submits the single sign-on page; the redirect it answers with logs the app in and opens home. */
    @Test
    public void theSingleSignOnPageIsSubmitted() throws Throwable {
        Device.freshLogin(null, null);
        String[] steps = start("click:login click:tv_sso_login form:email=ana@example.org&password=stories2024");
        assertTrue(steps[4], steps[4].contains("screen: " + NewHomeActivity.class.getName()));
        assertEquals("Ana Ruiz", ApiClient.getService().requestUserProfile(0, "").execute().body().getUser_profile().getNickname());
    }

    /** The start's report of these steps from the launcher, split at its steps (index 1 is the launch). */
    private static String[] start(String steps) throws Throwable {
        File dir = new File("target/start-sign-in-test");
        new Start().run("launcher", steps, "", dir);
        return new String(Files.readAllBytes(new File(dir, "report.txt").toPath()), StandardCharsets.UTF_8).split("== ");
    }
}
