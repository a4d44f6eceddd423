package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C2: cutting the marked middle of a recording and saving hands the recorder a shorter file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class AudioEditTest {
    @Test
    public void cutAndSaveGiveAShorterRecording() throws Exception {
        Application app = Creator.logInTom();
        File recording = new File(app.getFilesDir(), "Recordings/Recording_1.mp3");
        recording.getParentFile().mkdirs();
        try (InputStream tone = app.getResources().openRawResource(R.raw.effect_beep); FileOutputStream out = new FileOutputStream(recording)) {
            byte[] second = tone.readAllBytes();
            for (int i = 0; i < 24; i++) out.write(second); // 24 s of MP3 frames
        }
        // As the recorder opens it (its cut button, request 300).
        Intent intent = new Intent(app, AudioEditActivity.class).putExtra("media_url", recording.getAbsolutePath());
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, intent).setup().visible().get();
        Device.await("the wave is drawn", () -> activity.getViewModel().editState.getValue() != null && !activity.getViewModel().getLoadingState().getValue());

        activity.findViewById(R.id.layerCut).performClick();
        Device.await("the middle is cut", () -> activity.isLoaded && !activity.getViewModel().getLoadingState().getValue());
        activity.findViewById(R.id.layerSave).performClick();
        Device.await("the editor closes", activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File trimmed = new File(shadowOf(activity).getResultIntent().getStringExtra("new_path"));
        assertTrue(trimmed.length() + " of " + recording.length() + " bytes", trimmed.length() > 0 && trimmed.length() < recording.length() * 0.9);
        assertEquals(trimmed.length(), shadowOf(activity).getResultIntent().getLongExtra("media_size", 0));
    }
}
