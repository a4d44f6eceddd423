/*
 * Exercises the dispatcher activity that turns app links and push payloads into screens. Each test
 * sets the login state and builds the dispatcher, either from a VIEW intent or from an intent
 * whose data extra is a Bundle. It then reads the started activities from the application shadow's
 * queue of started intents and asserts that the dispatcher finishes itself, which screen it opens,
 * and the extras it forwards. The new-episode test also builds the opened podcast page and waits
 * for the episode dialog to show.
 */
package com.elrinix.app.podcast.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.ui.common.DispatcherActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S20: an app link opens its podcast above home; a new-episode push opens the episode's detail on its podcast page; a push without an action opens nothing; without a login the link leads to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setClass aims the VIEW intent straight at the dispatcher, so no intent resolution against
     * the manifest is needed; setup drives the activity through create, start and resume before
     * any assertion runs.
     */
    private DispatcherActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DispatcherActivity.class);
        return Robolectric.buildActivity(DispatcherActivity.class, intent).setup().get();
    }

    @Test
    public void openPodcastLinkOpensThePodcastAboveHome() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        DispatcherActivity activity = open("https://www.podcasts.example/app?action=openPodcast&podcastId=201&podcastIdTag=p201");
        assertTrue(activity.isFinishing());
        // startActivities: home below, the podcast page on top
        Intent podcast = shadowOf(app).getNextStartedActivity();
        assertEquals(PodcastActivity.class.getName(), podcast.getComponent().getClassName());
        // The first intent read back is the podcast page and the second is home, so the test pins
        // both the target screens and this order.
        assertEquals(NewHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The link's podcastId and podcastIdTag query parameters must arrive unchanged as the
        // podcast_id and id_tag extras, so 201 and p201 pass straight through.
        assertEquals("201", podcast.getStringExtra("podcast_id"));
        assertEquals("p201", podcast.getStringExtra("id_tag"));
    }

    @Test
    public void aPushWithoutAnActionIsRefused() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        Bundle data = new Bundle();
        // The payload has an episode ID but no action key, which is the case under test; like the
        // other push tests, it rides in a Bundle extra named data.
        data.putString("episode_id", "301");
        Intent push = new Intent(app, DispatcherActivity.class).putExtra("data", data);
        assertTrue(Robolectric.buildActivity(DispatcherActivity.class, push).setup().get().isFinishing());
        // Null means nothing at all was started, not even home.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The toast uses a custom view, so its text is read from the tv_msg child and not from the
        // toast's plain text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg);
        assertEquals(app.getString(R.string.invalid_param), toast.getText().toString());
    }

    @Test
    public void aNewEpisodePushOpensItsPodcastWithTheEpisodesDetail() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        Bundle data = new Bundle();
        // The action picks the new-episode route, the podcast ID and tag pick the page, and the
        // episode ID picks the detail opened on it.
        data.putString("action", "details_of_new_episode");
        data.putString("podcast_id", "201");
        data.putString("id_tag", "p201");
        data.putString("episode_id", "302");
        Robolectric.buildActivity(DispatcherActivity.class, new Intent(app, DispatcherActivity.class).putExtra("data", data)).setup();
        Intent podcast = shadowOf(app).getNextStartedActivity();
        assertEquals(PodcastActivity.class.getName(), podcast.getComponent().getClassName());

        // visible() attaches the window so the dialog can report that it is showing; the intent
        // the dispatcher built is replayed unchanged.
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, podcast).setup().visible().get();
        // The detail opens some time after the page loads, so the check polls; the null test keeps
        // isShowing from being called before the dialog exists.
        Device.await("the episode's detail opens", () -> page.getEpisodeMenuDialog() != null && page.getEpisodeMenuDialog().dialog.isShowing());
        assertEquals("302", page.getEpisodeMenuDialog().episode.getId());
    }

    @Test
    public void withoutALoginTheLinkLeadsToWelcome() {
        // Clearing the install state removes the login, so the same link that opens a podcast
        // elsewhere must lead to the welcome screen.
        FreshInstall.reset(app);
        DispatcherActivity activity = open("https://www.podcasts.example/app?action=openPodcast&podcastId=201&podcastIdTag=p201");
        assertTrue(activity.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
