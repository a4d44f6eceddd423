// Device stand-in: the microphone. Robolectric's AudioRecord hands back silence as fast as it is read
// and never reports positions; this source plays a device's microphone for the recorder.
package devicehost;

import android.media.AudioRecord;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * A microphone that hears a steady 440 Hz tone: each read blocks for the time its samples last and is
 * reported to the record's position listener as one periodic notification (the native layer reports each
 * period the recorder set; Robolectric keeps no period).
 */
public final class Microphone implements ShadowAudioRecord.AudioRecordSource {
    private final WeakReference<AudioRecord> record;
    private long frames;

    private Microphone(AudioRecord record) {
        this.record = new WeakReference<>(record);
    }

    /** Every AudioRecord made from now on in this sandbox records from the stand-in. */
    public static void install() {
        ShadowAudioRecord.setSourceProvider(Microphone::new);
    }

    @Override
    public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
        AudioRecord recorder = record.get();
        int rate = recorder == null ? 44100 : recorder.getSampleRate();
        try {
            Thread.sleep(size * 1000L / rate);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
        for (int i = 0; i < size; i++) data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (frames + i) / rate));
        frames += size;
        try {
            Method post = AudioRecord.class.getDeclaredMethod("postEventFromNative", Object.class, int.class, int.class, int.class, Object.class);
            post.setAccessible(true);
            post.invoke(null, record, 3, 0, 0, null); // NATIVE_EVENT_NEW_POS
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return size;
    }
}
