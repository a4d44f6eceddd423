package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C2: the trim screen opens on a recording with its waveform area and its cut, play and save controls on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class AudioEditTest {
    @Test
    public void editorOpensOnARecording() throws Exception {
        Application app = Creator.logInTom();
        File recording = new File(app.getFilesDir(), "Recordings/Recording_1.mp3");
        recording.getParentFile().mkdirs();
        try (InputStream tone = app.getResources().openRawResource(R.raw.effect_beep)) {
            Files.write(recording.toPath(), tone.readAllBytes());
        }
        // As the recorder opens it (its cut button, request 300).
        Intent intent = new Intent(app, AudioEditActivity.class).putExtra("media_url", recording.getAbsolutePath())
                .putExtra("flag_array", new long[0]);
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, intent).setup().visible().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        for (int id : new int[] {R.id.waveView, R.id.tvCut, R.id.tvPlay, R.id.tvSave}) {
            View view = activity.findViewById(id);
            assertTrue(activity.getResources().getResourceEntryName(id) + " is on screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
        assertTrue(Device.shows(activity.getWindow().getDecorView(), app.getString(R.string.cut)));
    }
}
