/*
 * Robolectric tests of the AI screens. Each test logs in afresh, opens AiStateActivity or
 * AiUploadActivity with the podcast id, its tag and a draft id, and then waits through
 * Device.await for the screen to react. It then checks the result against the server's own data,
 * read with Device.call, by fetching the page the app opened, or through Device.table. The upload
 * tests first save a recorded draft again with a set duration: "40000" in the refusal test, "60"
 * in the others. aiEpisodes counts the server's episode rows that carry an "ai" member and have a
 * given title.
 */
package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.elrinix.app.podcast.ui.ai.AiUploadActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import unnamed.EpisodeDraftDao;

/** C10: the AI screen shows the AI time the server has left for the podcast's owner. */
@RunWith(RobolectricTestRunner.class)
public class AiStateTest {
    /**
     * The label is checked against the server's figure rather than a fixed text, so the test
     * passes whatever time the owner has left.
     */
    @Test
    public void showsTheServersAiTimeLeft() throws Exception {
        Application app = Creator.logInTom();
        Intent intent = new Intent(app, AiStateActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201")
                .putExtra("draft_id", "1");
        AiStateActivity activity = Robolectric.buildActivity(AiStateActivity.class, intent).setup().get();
        TextView left = activity.findViewById(R.id.tvLeftTime);
        // The usage arrives after setup, so reading the label at once would find it empty.
        Device.await("the usage is shown", () -> left.getText().length() > 0);

        // For example, 5400 seconds left gives 5400 / 3600 = 1 hour and 5400 / 60 % 60 = 90 % 60 =
        // 30 minutes, the two arguments of the format string.
        int seconds = Device.call("podcasts/201/getAiUsage", null, null).get("left_seconds").getAsInt();
        assertEquals(app.getString(R.string.available_ai_time, seconds / 3600, seconds / 60 % 60), left.getText().toString());
        assertEquals(app.getString(R.string.start_ai_process), ((TextView) activity.findViewById(R.id.btnGetPbAi)).getText().toString());
    }

    /** A take longer than the AI time left: the check's refusal offers the upgrade, and "later" closes the screen. */
    @Test
    public void refusedCheckOffersTheUpgrade() throws Exception {
        Application app = Creator.logInTom();
        EpisodeDraft draft = Creator.recordedDraft(app, "A long talk", new byte[4096]);
        // Creator already saved the draft without a duration, so the new duration must be saved
        // again for the upload screen to find it in the database.
        draft.setDuration("40000");
        new EpisodeDraftDao(0).saveDraft(draft);
        Intent intent = new Intent(app, AiUploadActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201")
                .putExtra("draft_id", draft.getId());
        AiUploadActivity activity = Robolectric.buildActivity(AiUploadActivity.class, intent).setup().get();
        // The dialog is built only once the check has answered, so it is null until then.
        Device.await("the upgrade offer", () -> activity.getErrorDialog() != null);

        AlertDialog dialog = activity.getErrorDialog();
        assertEquals("You have no AI time left.", Shadows.shadowOf(dialog).getMessage().toString());
        // The negative button is the "later" choice; the test passes only if pressing it finishes
        // the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.await("the screen closes", activity::isFinishing);
    }
    /** Once the AI processing is confirmed, the AI episodes page it opens is the server's and lists the episode and its state. */
    @Test
    public void theAiEpisodesPageListsTheEpisodeInProcessing() throws Exception {
        Application app = Creator.logInTom();
        EpisodeDraft draft = Creator.recordedDraft(app, "Pruning roses", new byte[4096]);
        draft.setDuration("60");
        new EpisodeDraftDao(0).saveDraft(draft);
        Intent intent = new Intent(app, AiUploadActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201")
                .putExtra("draft_id", draft.getId());
        AiUploadActivity activity = Robolectric.buildActivity(AiUploadActivity.class, intent).setup().get();
        // Here the screen finishing is the sign that it has started the page's activity, which the
        // next lines read back.
        Device.await("the page is opened", activity::isFinishing);

        // The phone's browser opens the page's address.
        String page = Shadows.shadowOf(app).getNextStartedActivity().getDataString();
        // The page's address is fetched over the network with java.net.URL, the way a browser
        // would load it, so the HTML checked is the server's.
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // The whole HTML is the failure message, so a failing run prints the page.
            org.junit.Assert.assertTrue(html, html.contains("<li>Pruning roses | Garden Hour | processing</li>"));
        }
    }

    /** Leaving the upload screen while it processes and coming back sends the take once: one AI episode. */
    @Test
    public void comingBackWhileProcessingCreatesOneEpisode() throws Exception {
        Application app = Creator.logInTom();
        EpisodeDraft draft = Creator.recordedDraft(app, "Hedges in spring", new byte[4096]);
        draft.setDuration("60");
        new EpisodeDraftDao(0).saveDraft(draft);
        Intent intent = new Intent(app, AiUploadActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201")
                .putExtra("draft_id", draft.getId());
        // The controller is kept so the same activity instance can be driven through the lifecycle
        // below.
        ActivityController<AiUploadActivity> screen = Robolectric.buildActivity(AiUploadActivity.class, intent).setup();
        AiUploadActivity activity = screen.get();
        // Waits for the view model's errorMessage to be set, the point this test treats as the
        // take being processed, before the screen is left.
        Device.await("the take is processing", () -> activity.getViewModel().errorMessage.getValue() != null);
        // A full leave-and-return on the same instance: the return goes through restart rather
        // than a new create, which is where a second upload could start.
        screen.pause().stop().restart().start().resume();
        Device.await("the page is opened", activity::isFinishing);

        // Gives the device time for a late duplicate upload to appear, stopping early once more
        // than one matching AI episode exists, before the exact count is checked.
        Device.idleUntil(() -> aiEpisodes("Hedges in spring") > 1);
        assertEquals(1, aiEpisodes("Hedges in spring"));
    }

    /**
     * Because of the order of the && test, a row's title is read only when the row has an "ai"
     * member.
     */
    private static int aiEpisodes(String title) {
        int count = 0;
        for (com.google.gson.JsonElement e : Device.table("episodes")) {
            if (e.getAsJsonObject().has("ai") && title.equals(e.getAsJsonObject().get("title").getAsString())) count++;
        }
        return count;
    }
}
