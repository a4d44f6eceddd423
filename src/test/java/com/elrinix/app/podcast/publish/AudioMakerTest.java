/*
 * Robolectric tests of the recorder screen. The first test grants RECORD_AUDIO, waits for the
 * ready hint and records until the timer shows 00:02. It then saves under a typed title and checks
 * that the screen finishes, that the drafts list opens, and the draft's title, podcast, file size
 * and stored size. The encoder thread is taken before saving and joined after the activity is
 * destroyed, so the final size comparison sees the finished file. The second test presses save
 * with nothing recorded and expects only a toast.
 */
package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.EpisodeDraftDao;

/** C1: a take recorded from the microphone is saved under its typed title as a draft, and the drafts list opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class AudioMakerTest {
    @Test
    public void recordedTakeIsSavedAsADraft() throws Exception {
        Application app = Creator.logInTom();
        // The permission is granted before the activity is built, so the recorder can use the
        // microphone from the start.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<AudioMakerActivity> recorder = Robolectric.buildActivity(AudioMakerActivity.class, recorder(app)).setup().visible();
        AudioMakerActivity activity = recorder.get();
        View screen = activity.findViewById(android.R.id.content);
        // The headphone hint is the sign that setup is finished and the record button will work.
        Device.await("the recorder is ready", () -> Device.shows(screen, app.getString(R.string.use_headphone_for_better_quality)));

        activity.findViewById(R.id.btnRecord).performClick();
        Device.await("the take lasts two seconds", () -> Device.shows(screen, "00:02"));
        // The second press on the same button stops the take.
        activity.findViewById(R.id.btnRecord).performClick();
        activity.findViewById(R.id.tvSaveButton).performClick();
        // The save button's dialog is the latest one and holds the title field and its own save
        // button.
        Dialog titleDialog = ShadowDialog.getLatestDialog();
        ((EditText) titleDialog.findViewById(R.id.pop_et_epi_title)).setText("Morning walk");
        // The recorder's callback thread is read before saving so it can still be joined once the
        // activity is gone.
        Thread encoder = activity.audioRecorder.callback;
        titleDialog.findViewById(R.id.pop_btn_save).performClick();

        // Checked without waiting: the dialog's save finishes the screen at once.
        assertTrue(activity.isFinishing());
        assertEquals(MyDraftsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The draft is stored under the activity's recordingFileName as its id.
        EpisodeDraft draft = new EpisodeDraftDao(0).getDraftById(activity.recordingFileName);
        assertEquals("Morning walk", draft.getTitle());
        assertEquals("201", draft.getPodcastId());
        // MP3 frames of the take (32 kbit/s: 4,000 bytes a second; the encoder may lag the clock on a busy machine).
        long length = new File(draft.getMediaUrl()).length();
        // More than 2,000 bytes is more than half a second at the stated rate, which leaves room
        // for a lagging encoder.
        assertTrue("recorded " + length + " bytes", length > 2000);
        recorder.pause().stop().destroy();
        // Waits at most 5 seconds for the encoder to finish writing before the size comparison.
        encoder.join(5000);
        // The draft's size is the whole take's: the encoder had written all of it when the size was taken.
        assertEquals(new File(draft.getMediaUrl()).length(), draft.getMediaSize());
    }

    @Test
    public void savingWithoutATakeIsRefused() {
        Application app = Creator.logInTom();
        AudioMakerActivity activity = Robolectric.buildActivity(AudioMakerActivity.class, recorder(app)).setup().get();
        activity.findViewById(R.id.tvSaveButton).performClick();
        // The toast text is passed as the message, so a failure shows what was said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("is invalid file."));
        assertTrue(ShadowDialog.getLatestDialog() == null && !activity.isFinishing());
    }

    /** As my podcast's new-episode button opens the recorder. */
    private static Intent recorder(Application app) {
        // The recorder reads its podcast under "podcastId" and "idtag", not the "podcast_id" keys
        // the other screens take.
        return new Intent(app, AudioMakerActivity.class).putExtra("podcastId", "201").putExtra("idtag", "p201");
    }
}
