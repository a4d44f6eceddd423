// Device stand-in: the speaker. Robolectric's AudioTrack takes audio as fast as it is written and reports it
// played at once, so an episode ends as soon as it has loaded; this one plays it for as long as it lasts.
package devicehost;

import android.media.AudioTrack;
import android.os.SystemClock;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * An AudioTrack that plays as a device's does (a shadow, given in the start command's config): written frames wait
 * in the track's buffer, which takes no more than it has room for, and leave it at the track's sample rate while it
 * plays, by the device's clock; the playback head counts the frames played.
 */
@Implements(AudioTrack.class)
public class Speaker extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long written;
    private long played;
    private long playingSince = -1;

    private synchronized long played() {
        if (playingSince < 0) return played;
        long now = SystemClock.elapsedRealtimeNanos();
        played = Math.min(written, played + (now - playingSince) * track.getSampleRate() / 1_000_000_000L);
        playingSince = now;
        return played;
    }

    /** The bytes of a write of {@code size} that the buffer takes now; a blocking write waits for room. */
    private int room(int size, boolean blocking) {
        int frameSize = Math.max(1, track.getChannelCount() * bytesPerSample(track.getAudioFormat()));
        while (true) {
            long free = track.getBufferSizeInFrames() - (written - played());
            int bytes = (int) Math.min(size, Math.max(0, free) * frameSize) / frameSize * frameSize;
            if (bytes > 0 || !blocking || size == 0) return bytes;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
        }
    }

    private synchronized int wrote(int bytes) {
        if (bytes > 0) written += bytes / Math.max(1, track.getChannelCount() * bytesPerSample(track.getAudioFormat()));
        return bytes;
    }

    private static int bytesPerSample(int encoding) {
        switch (encoding) {
            case android.media.AudioFormat.ENCODING_PCM_8BIT: return 1;
            case android.media.AudioFormat.ENCODING_PCM_FLOAT:
            case android.media.AudioFormat.ENCODING_PCM_32BIT: return 4;
            default: return 2;
        }
    }

    @Override
    @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        return wrote(super.native_write_byte(data, offset, room(size, blocking), format, blocking));
    }

    @Override
    @Implementation
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        return wrote(super.native_write_native_bytes(data, position, room(size, blocking), format, blocking));
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        return (int) played();
    }

    @Override
    @Implementation
    protected void play() {
        super.play();
        synchronized (this) {
            if (playingSince < 0) playingSince = SystemClock.elapsedRealtimeNanos();
        }
    }

    @Implementation
    protected synchronized void native_pause() {
        played();
        playingSince = -1;
    }

    /** A stopped track still plays out what it holds. */
    @Implementation
    protected void native_stop() {}

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        synchronized (this) {
            written = played = 0;
        }
    }
}
