/*
 * Robolectric tests for the feedback screen: typed text is submitted, its row is looked up in the
 * server's "feedbacks" table, and the reply dialog is checked. awaitDialog advances the main
 * looper in 50 ms steps and sleeps in real time between them, because the request runs off the
 * main thread and its reply dialog is posted back to it. The empty case runs the same kind of loop
 * for a fixed time and then checks that nothing happened.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.FeedbackActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** S14: the typed feedback goes to the server (feedbacks) and its answer is shown; OK closes the screen. Nothing typed: nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void sentFeedbackIsStoredAndThanked() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // System.nanoTime() makes the text unique, so the row lookup below cannot match feedback
        // left by an earlier run against the same server.
        String text = "The sleep timer is great " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText(text);
        ((Button) activity.findViewById(R.id.btn_submit)).performClick();

        AlertDialog dialog = awaitDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Thank you for your feedback!", message.getText().toString());
        // Finds the stored row by its feedback text.
        JsonObject stored = Device.row("feedbacks", "feedback", text);
        assertNotNull(stored);
        // The row is tied to user 101, the id the tests use for the account logged in above.
        assertEquals(101, stored.get("user_id").getAsInt());
        // Only the prefix before "|" is fixed; the rest of the version string is not checked.
        assertTrue(stored.get("version").getAsString().startsWith("9.9.6|"));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the finish posted by the dialog's OK, so isFinishing reads true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        Device.freshLogin("tom@example.org", "record2024");
        // Counting rows first lets the test prove no row was added without knowing how many rows
        // the server already holds.
        int before = Device.table("feedbacks").size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((Button) activity.findViewById(R.id.btn_submit)).performClick();
        // Ten rounds give about 200 ms of real time and 500 ms of looper time for any request or
        // dialog to appear before the checks.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, Device.table("feedbacks").size());
        assertFalse(activity.isFinishing());
    }

    static AlertDialog awaitDialog() throws InterruptedException {
        // At most 100 rounds: about 2 s of real sleep and 5 s of looper time before it fails.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The dialog must be an AlertDialog that is still showing, so a dialog already
            // dismissed is not returned.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                return (AlertDialog) ShadowDialog.getLatestDialog();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog was shown");
    }
}
