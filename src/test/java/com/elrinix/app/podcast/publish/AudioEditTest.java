/*
 * Robolectric tests of the audio editor on a phone-sized screen. recording() builds a 24-second
 * file by writing the beep resource 24 times. open() starts AudioEditActivity on that path and
 * waits until the view model holds an edit state and is not loading. The tests then cut and save a
 * marked range, drag a range thumb, read the flags on the drawn wave, or read the decoded bit
 * rate. cutAndSave presses save, expects RESULT_OK and returns the file named by the result's
 * "new_path", which the tests compare in size with the untouched recording.
 */
package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.SeekBarView;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C2: cutting the marked middle of a recording, or a range whose thumb was dragged, and saving hands the recorder a shorter file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class AudioEditTest {
    /**
     * Uses the range the editor marks by default, without touching the thumbs.
     */
    @Test
    public void cutAndSaveGiveAShorterRecording() throws Exception {
        File recording = recording();
        AudioEditActivity activity = open(recording);

        activity.findViewById(R.id.layerCut).performClick();
        File trimmed = cutAndSave(activity);
        // The saved file must be non-empty and under 90% of the original; for a 96,000-byte
        // recording that means under 86,400 bytes.
        assertTrue(trimmed.length() + " of " + recording.length() + " bytes", trimmed.length() > 0 && trimmed.length() < recording.length() * 0.9);
        // The recorder also receives the new size as "media_size"; it must equal the saved file's
        // real length.
        assertEquals(trimmed.length(), shadowOf(activity).getResultIntent().getLongExtra("media_size", 0));
    }

    /** The start thumb dragged to the left edge marks the range from the start: the cut leaves what follows its end. */
    @Test
    public void theRangeDraggedToTheStartIsCut() throws Exception {
        File recording = recording();
        AudioEditActivity activity = open(recording);
        SeekBarView bar = activity.findViewById(R.id.seekBarView);
        // The down event lands 20 dp right of the start thumb, at a height of 30 dp; y stays the
        // same for the whole gesture.
        float dp = activity.getResources().getDisplayMetrics().density, x = bar.getStartPos() + 20 * dp, y = 30 * dp;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Only ACTION_DOWN carries x; the move and the up both go to x 0, the bar's left edge,
            // which pulls the start thumb to the beginning.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? x : 0, y, 0));
        }
        String range = ((TextView) activity.findViewById(R.id.tvTime)).getText().toString();
        assertTrue(range, range.startsWith("00:00 - "));
        // Reads the end time's seconds from the last two characters of the range text; for
        // example, "00:00 - 00:08" gives 8. This works only because the recording is shorter than
        // a minute.
        int end = Integer.parseInt(range.substring(range.length() - 2));

        activity.findViewById(R.id.layerCut).performClick();
        File trimmed = cutAndSave(activity);
        // Cutting 0 to end leaves (24 - end) / 24 of the file; with end 8 that is 0.667, and the
        // size ratio may differ by 0.05.
        assertEquals(range + ": " + trimmed.length() + " of " + recording.length() + " bytes", (24 - end) / 24.0, trimmed.length() / (double) recording.length(), 0.05);
    }

    /** A flag set at the very start of the recording keeps no later flag off the wave. */
    @Test
    public void aFlagAtTheStartLeavesTheLaterFlagsOnTheWave() throws Exception {
        File recording = recording();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioEditActivity.class).putExtra("media_url", recording.getAbsolutePath())
                .putExtra("flag_array", new long[] {10, 12000});
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, intent).setup().visible().get();
        Device.await("the wave is drawn", () -> activity.getViewModel().editState.getValue() != null && !activity.getViewModel().getLoadingState().getValue());
        int flagged = 0;
        for (BarEntry bar : ((BarChart) activity.findViewById(R.id.waveView)).getData().dataSets.get(0).entries) {
            // Integer.valueOf(1).equals is false for bars whose data is null, so unflagged bars
            // are skipped without a null check.
            if (Integer.valueOf(1).equals(bar.getData())) flagged++;
        }
        assertEquals(1, flagged);
    }

    /** The decoded recording's average bit rate is its file's bits over its length (bits a millisecond are kbit/s): the beep's 32. */
    @Test
    public void theWaveKnowsTheRecordingsAverageBitRate() throws Exception {
        File recording = recording();
        unnamed.AudioEditState wave = (unnamed.AudioEditState) open(recording).getViewModel().editState.getValue();
        // Bytes times 8 over milliseconds gives kbit/s; for example, 96,000 bytes over 24,000 ms
        // is 32. A difference of up to 3 is allowed.
        assertEquals(recording.length() * 8.0 / wave.duration, wave.avgBitRate, 3);
    }

    /**
     * Each call logs in again and rewrites the same Recordings/Recording_1.mp3 under the app's
     * files directory; mkdirs creates the folder the first time.
     */
    private static File recording() throws Exception {
        Application app = Creator.logInTom();
        File recording = new File(app.getFilesDir(), "Recordings/Recording_1.mp3");
        recording.getParentFile().mkdirs();
        try (InputStream tone = app.getResources().openRawResource(R.raw.effect_beep); FileOutputStream out = new FileOutputStream(recording)) {
            byte[] second = tone.readAllBytes();
            for (int i = 0; i < 24; i++) out.write(second); // 24 s of MP3 frames
        }
        return recording;
    }

    /** The editor as the recorder opens it (its cut button, request 300), its wave drawn. */
    private static AudioEditActivity open(File recording) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioEditActivity.class).putExtra("media_url", recording.getAbsolutePath());
        // visible() lays the views out, which the thumb positions and touch dispatch in the tests
        // depend on.
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, intent).setup().visible().get();
        Device.await("the wave is drawn", () -> activity.getViewModel().editState.getValue() != null && !activity.getViewModel().getLoadingState().getValue());
        return activity;
    }

    private static File cutAndSave(AudioEditActivity activity) {
        // Save is pressed only after the activity's isLoaded flag is set and the view model is no
        // longer loading.
        Device.await("the range is cut", () -> activity.isLoaded && !activity.getViewModel().getLoadingState().getValue());
        activity.findViewById(R.id.layerSave).performClick();
        Device.await("the editor closes", activity::isFinishing);
        // A result other than RESULT_OK fails here, before the "new_path" extra is read.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return new File(shadowOf(activity).getResultIntent().getStringExtra("new_path"));
    }
}
