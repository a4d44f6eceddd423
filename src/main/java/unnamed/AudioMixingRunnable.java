/*
 * Runs against a LiveRoomManager for one index of its background playlist: it picks the track's
 * source, stamps the start time, asks the RTC engine to mix it, and publishes the index and
 * playing flag only when the engine reports success.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.elrinix.app.podcast.model.BgMusic;

import io.agora.rtc2.RtcEngine;

import java.util.List;

/**
 * Starts the room's background track at position: the local file when it was downloaded, the
 * online file otherwise, played once; the position and playing flag follow.
 */
public final class AudioMixingRunnable implements Runnable {
    public final int position;
    public final LiveRoomManager manager;
    public final int kind;

    public AudioMixingRunnable(int position, LiveRoomManager manager, int kind) {
        this.position = position;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveRoomManager m = manager;
        List list = (List) m.bgMusicList.getValue();
        // A missing list or an index outside it leaves every state unchanged.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        BgMusic music = (BgMusic) list.get(position);
        // A null or empty local path falls back to the online file.
        String source = !TextUtils.isEmpty(music.getPath()) ? music.getPath() : music.getFile();
        // Stamped before the engine call, so it is updated even when mixing fails.
        m.lastAudioMixingTime = SystemClock.elapsedRealtime();
        RtcEngine engine = m.rtcEngine;
        // No loopback and one play cycle; with no engine the result is -1 and is handled as a
        // failure.
        int result = engine != null ? engine.startAudioMixing(source, false, 1) : -1;
        Logger4.d("start audio mixing: position = " + position + ", result = " + result);
        if (result == 0) {
            m.audioMixingPosition.setValue(position);
            m.audioMixingPlaying.setValue(Boolean.TRUE);
        }
    }
}
