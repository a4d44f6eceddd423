package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.model.EpisodeDraft;
import devicehost.Microphone;
import java.io.File;
import java.nio.file.Files;
import unnamed.EpisodeDraftDao;

/** The creating tests' start: a fresh install (its microphone and MP3 player the stand-ins) with Tom (owner of podcast 201 on the server stand-in) logged in. */
final class Creator {
    private Creator() {}

    static Application logInTom() {
        Microphone.install();
        devicehost.Mp3Extractor.install();
        return Device.freshLogin("tom@example.org", "record2024");
    }

    /** A recorded draft as the recorder leaves it: an mp3 file under filesDir/Recordings and its row in the app database. */
    static EpisodeDraft recordedDraft(Application app, String title, byte[] audio) throws Exception {
        File dir = new File(app.getFilesDir(), "Recordings");
        dir.mkdirs();
        String id = String.valueOf(System.currentTimeMillis());
        File file = new File(dir, "Recording_" + id + ".mp3");
        Files.write(file.toPath(), audio);
        EpisodeDraft draft = new EpisodeDraft(id, file.getAbsolutePath());
        draft.setTitle(title);
        draft.setMediaSize(audio.length);
        draft.setPublishTime("0");
        assertTrue(new EpisodeDraftDao(0).saveDraft(draft));
        return draft;
    }
}
