/*
 * Robolectric tests of the episode editor for episode 302 of podcast 201. The first test opens the
 * podcast page first so the episode is stored on the device, then opens the editor. It checks that
 * an empty title is refused with a toast, saves a new title and description, and confirms them on
 * the server through Device.call and in the still-open page's list. The second test opens the
 * editor with no page first and feeds a picked logo path back as an activity result. After each
 * test, restore writes the original title and description back to the server, so every test starts
 * from "Compost in winter".
 */
package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.EditEpisodeActivity;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiClient;

/** C5: the owner edits a published episode's title and description; the server keeps them and the open podcast page shows the new title (an empty title is refused with a message). */
@RunWith(RobolectricTestRunner.class)
public class EditEpisodeTest {
    /**
     * JUnit runs this after every test, including a failed one, so a changed title never leaks
     * into the next test.
     */
    @After
    public void restore() throws Exception {
        // execute() sends the update synchronously, so it is done before the next test logs in.
        ApiClient.getService().updateOneEpisode("302", "Compost in winter", "Keeping the heap warm.", null, 1, 2, "full").execute();
    }

    @Test
    public void editedEpisodeIsSavedOnTheServer() throws Exception {
        Application app = Creator.logInTom();
        // The podcast page lists the episodes (and keeps them on the device); its episode menu's Edit opens the editor.
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, new Intent(app, PodcastActivity.class)
                .putExtra("podcast_id", "201").putExtra("id_tag", "p201")).setup().visible().get();
        // The page is kept in a variable because the last assertion checks that this same page
        // shows the saved title.
        Device.await("the page lists the episode", () -> Device.shows(page.getMBinding().recyclerView, "Compost in winter"));

        Intent intent = new Intent(app, EditEpisodeActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201")
                .putExtra("episode_id", "302");
        EditEpisodeActivity activity = Robolectric.buildActivity(EditEpisodeActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.etEpiTitle);
        // The editor opens with the episode's current title.
        assertEquals("Compost in winter", title.getText().toString());

        title.setText("");
        activity.findViewById(R.id.btn_save).performClick();
        // The empty title is refused with the post_title_check toast, and the screen stays open
        // for the next attempt.
        assertEquals(app.getString(R.string.post_title_check), ShadowToast.getTextOfLatestToast());

        title.setText("Compost all year");
        ((EditText) activity.findViewById(R.id.etEpiDesc)).setText("Warm heaps, cold heaps.");
        activity.findViewById(R.id.btn_save).performClick();
        Device.await("the screen closes after saving", activity::isFinishing);

        // The server holds the description in the "content" field of the returned "episode"
        // object.
        JsonObject stored = Device.call("episodes/302?id_tag=e302", null, null).getAsJsonObject("episode");
        assertEquals("Compost all year", stored.get("title").getAsString());
        assertEquals("Warm heaps, cold heaps.", stored.get("content").getAsString());
        // No new page is built: the page opened at the start must show the new title by itself.
        Device.await("the podcast page shows the new title", () -> Device.shows(page.getMBinding().recyclerView, "Compost all year"));
    }

    @Test
    public void aLogoPickedForAnEpisodeNotOnTheDeviceDoesNotCrashTheEditor() throws Exception {
        // Opened before any podcast page stored the episode, so the editor finds none on the device.
        Application app = Creator.logInTom();
        File logo = new File(app.getCacheDir(), "logo.png");
        // The file holds three bytes, not an image; only its path is passed in the picker's
        // result.
        Files.write(logo.toPath(), new byte[] {1, 2, 3});
        Intent intent = new Intent(app, EditEpisodeActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201")
                .putExtra("episode_id", "302");
        EditEpisodeActivity activity = Robolectric.buildActivity(EditEpisodeActivity.class, intent).setup().get();

        activity.findViewById(R.id.rl_episode_logo).performClick();
        // Pressing the logo area must start an activity for a result; the returned record carries
        // the intent that receiveResult needs to deliver the answer.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("path", logo.getAbsolutePath()));
        // A crash would throw out of receiveResult; the check also makes sure the editor did not
        // close.
        assertFalse(activity.isFinishing());
    }
}
