/*
 * Tests publishing a recorded draft from start to finish against the server that Device calls.
 * Creator logs Tom in and stores a draft, then NewEpisodeActivity is filled in and submitted, or a
 * Start run drives My recordings by a script. In the two tests that run the service by hand, the
 * activity must finish before the PublishEpisodeService intent it recorded is taken and started,
 * and the service must stop itself before it is destroyed. Each test reads podcast 201's episode
 * ids with episodeIds, then waits for the new episode to appear before checking its title,
 * content, audio or publish time.
 */
package com.elrinix.app.podcast.publish;

import static com.elrinix.app.podcast.liveroom.CreateLiveTaskTest.fingerOn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.SessionController;
import com.elrinix.app.podcast.SessionService;
import com.elrinix.app.podcast.Start;
import com.elrinix.app.podcast.bgservice.PublishEpisodeService;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** C4: a draft is given a title and published: its audio goes up and the server holds the new episode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-port-xhdpi", shadows = {SessionService.class, SessionController.class, Start.Phone.class, Start.Broadcasts.class, Start.BackKey.class}) // the start's phone (one sandbox for the class)
public class NewEpisodeTest {
    @Test
    public void publishedDraftBecomesAnEpisodeOnTheServer() throws Exception {
        Application app = Creator.logInTom();
        byte[] audio = new byte[4096];
        // Fills the audio with a repeating pattern of mostly non-zero bytes, so the byte-for-byte
        // comparison after upload is meaningful; for example, i = 40 gives 280, which becomes 24
        // as a byte.
        for (int i = 0; i < audio.length; i++) audio[i] = (byte) (i * 7);
        EpisodeDraft draft = Creator.recordedDraft(app, "", audio);
        // These ids are taken before publishing, so the set difference later leaves only the ids
        // this test added.
        Set<String> before = episodeIds();

        // Mode 0 together with the draft id opens the screen on the stored draft for podcast 201.
        Intent intent = new Intent(app, NewEpisodeActivity.class).putExtra("mode", 0).putExtra("podcastId", "201")
                .putExtra("podcastIdTag", "p201").putExtra("episode_draft_id", draft.getId());
        NewEpisodeActivity activity = Robolectric.buildActivity(NewEpisodeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etEpiTitle)).setText("Spring seedlings");
        ((EditText) activity.findViewById(R.id.etEpiDesc)).setText("Starting tomatoes indoors.");
        activity.findViewById(R.id.btnPublish).performClick();
        Device.await("the publish check passes and the screen closes", activity::isFinishing);

        // Robolectric only records started services, so the intent sent by the publish check is
        // taken here and run by hand below.
        Intent publish = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(PublishEpisodeService.class.getName(), publish.getComponent().getClassName());
        // Flags 0 and start id 1 deliver the intent as one ordinary start command.
        ServiceController<PublishEpisodeService> service = Robolectric.buildService(PublishEpisodeService.class, publish).create().startCommand(0, 1);
        Device.await("the episode is created", () -> episodeIds().size() > before.size());
        Device.await("the service stops itself", () -> Shadows.shadowOf(service.get()).isStoppedBySelf());
        // The service has already stopped itself, so destroying it next follows the system's order
        // of calls.
        service.destroy(); // as the system does

        Set<String> added = episodeIds();
        added.removeAll(before);
        // Exactly one new id is expected here. If none were added, iterator().next() would throw.
        JsonObject episode = Device.call("episodes/" + added.iterator().next(), null, null).getAsJsonObject("episode");
        assertEquals("Spring seedlings", episode.get("title").getAsString());
        assertEquals("Starting tomatoes indoors.", episode.get("content").getAsString());
        // Downloads the stored media from the URL the server returns, to prove the uploaded bytes
        // equal the recorded ones.
        try (InputStream in = new URL(episode.get("media_url").getAsString()).openStream()) {
            assertArrayEquals(audio, in.readAllBytes());
        }
    }

    /**
     * Two drafts are published one after another from My recordings, as on a phone (the start command): each opens the
     * podcast page once, whose back (after its share hint) goes back to My recordings, and the second is not refused.
     */
    @Test
    public void twoDraftsArePublishedOneAfterAnother() throws Throwable {
        Application app = Creator.logInTom();
        EpisodeDraft first = Creator.recordedDraft(app, "Seedlings", new byte[4096]);
        // Waits until the clock passes the first draft's id, read as a number, so the second
        // draft, created next, does not get the same id.
        Device.await("a new draft id", () -> System.currentTimeMillis() > Long.parseLong(first.getId()));
        Creator.recordedDraft(app, "Borage", new byte[4096]);
        Set<String> before = episodeIds();

        File dir = new File("target/start-publish-test");
        // Each draft goes through its row's menu button, Publish, the publish button, a wait and
        // two backs. The run writes report.txt into dir.
        new Start().run(MyDraftsActivity.class.getName(), "click:iv_download_btn@Seedlings tap:Publish click:btnPublish wait:3000 back back"
                + " click:iv_download_btn@Borage tap:Publish click:btnPublish wait:3000 back back", "tom@example.org:record2024", dir);
        // Splitting at "== " divides the report into sections by step. Sections 7 and 13 must show
        // My recordings on screen again, and section 10, from the second publish, must not contain
        // the refusal text.
        String[] steps = new String(Files.readAllBytes(new File(dir, "report.txt").toPath()), StandardCharsets.UTF_8).split("== ");
        assertTrue(steps[7], steps[7].contains("screen: " + MyDraftsActivity.class.getName()));
        assertFalse(steps[10], steps[10].contains("Another episode is uploading"));
        assertTrue(steps[13], steps[13].contains("screen: " + MyDraftsActivity.class.getName()));
        // Both drafts must reach the server, not only the first.
        assertEquals(before.size() + 2, episodeIds().size());
    }

    /**
     * Tom schedules the episode by finger: the schedule toggle on, then the date and the time picked from the views
     * that show them; the publish sends the time he picked.
     */
    @Test
    public void anEpisodeScheduledByFingerIsPublishedAtThePickedTime() throws Exception {
        Application app = Creator.logInTom();
        EpisodeDraft draft = Creator.recordedDraft(app, "", new byte[4096]);
        Intent intent = new Intent(app, NewEpisodeActivity.class).putExtra("mode", 0).putExtra("podcastId", "201")
                .putExtra("podcastIdTag", "p201").putExtra("episode_draft_id", draft.getId());
        NewEpisodeActivity activity = Robolectric.buildActivity(NewEpisodeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etEpiTitle)).setText("Seedlings next spring");
        // fingerOn touches the view as a finger would, rather than calling performClick, so the
        // toggle's touch handling is exercised.
        fingerOn(activity, activity.findViewById(R.id.tbSchedule));
        assertTrue(((ToggleButton) activity.findViewById(R.id.tbSchedule)).isChecked());

        Calendar at = Calendar.getInstance();
        // Next year's 5 March at 18:30:00 in the local zone is always in the future, so the
        // schedule is a real future time.
        at.set(at.get(Calendar.YEAR) + 1, Calendar.MARCH, 5, 18, 30, 0);
        // Zeroing the milliseconds makes the division by 1000 below exact.
        at.set(Calendar.MILLISECOND, 0);
        fingerOn(activity, activity.findViewById(R.id.tv_pub_date));
        assertTrue("a finger on the date opens the date picker", ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(at.get(Calendar.YEAR), Calendar.MARCH, 5);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        fingerOn(activity, activity.findViewById(R.id.tv_pub_time));
        assertTrue("a finger on the time opens the time picker", ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(18, 30);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The date view shows year-month-day, so next year followed by "-03-05" is expected.
        assertEquals(at.get(Calendar.YEAR) + "-03-05", ((TextView) activity.findViewById(R.id.tv_pub_date)).getText().toString());
        assertEquals("18:30", ((TextView) activity.findViewById(R.id.tv_pub_time)).getText().toString());

        fingerOn(activity, activity.findViewById(R.id.btnPublish));
        Device.await("the publish check passes and the screen closes", activity::isFinishing);
        Intent publish = Shadows.shadowOf(app).getNextStartedService();
        ServiceController<PublishEpisodeService> service = Robolectric.buildService(PublishEpisodeService.class, publish).create().startCommand(0, 1);
        Device.await("the episode is created", () -> Device.row("episodes", "title", "Seedlings next spring") != null);
        Device.await("the service stops itself", () -> Shadows.shadowOf(service.get()).isStoppedBySelf());
        service.destroy(); // as the system does
        // The server stores publish_time in seconds, so the picked time in milliseconds is divided
        // by 1000 before comparing.
        assertEquals(at.getTimeInMillis() / 1000, Device.row("episodes", "title", "Seedlings next spring").get("publish_time").getAsLong());
    }

    // Collects the episode_id of every entry in podcast 201's episode list. Duplicates collapse in
    // the set, which is what the size comparisons count.
    private static Set<String> episodeIds() {
        try {
            Set<String> ids = new HashSet<>();
            for (JsonElement e : Device.call("podcasts/201/episodeIdListV3", null, null).getAsJsonArray("episodes")) {
                ids.add(e.getAsJsonObject().get("episode_id").getAsString());
            }
            return ids;
        } catch (Exception e) {
            // Any failure of the call is rethrown as an AssertionError, so the test fails wherever
            // this helper is used, including inside await conditions.
            throw new AssertionError(e);
        }
    }
}
