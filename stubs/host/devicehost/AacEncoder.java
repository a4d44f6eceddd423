// Device stand-in: the phone's AAC encoder. Robolectric's MediaCodec has no codec registered for "audio/mp4a-latm"
// (its default copies input to output); install() registers this one, which encodes 16-bit PCM into AAC LC frames
// with Debian's VisualOn encoder (stubs/native/aacenc, libvo-aacenc), as a phone's software AAC encoder does.
package devicehost;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Each queued input buffer gives one output buffer (Robolectric's codec pairs them): a raw AAC frame once 1024
 * samples per channel have come in, else nothing (size 0); samples left over wait for the next input.
 */
public final class AacEncoder implements ShadowMediaCodec.CodecConfig.Codec {
    static {
        System.loadLibrary("aacenc");
    }

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private long handle;
    private int frameBytes;

    /** Every AAC encoder made from now on in this sandbox is this one. */
    public static void install() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(16384, 8192, new AacEncoder()));
    }

    @Override
    public synchronized void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        if (handle != 0) close(handle);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        handle = open(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), channels,
                format.containsKey(MediaFormat.KEY_BIT_RATE) ? format.getInteger(MediaFormat.KEY_BIT_RATE) : 64000 * channels);
        if (handle == 0) throw new IllegalArgumentException("format not supported: " + format);
        frameBytes = 1024 * channels * 2;
        pending.reset();
    }

    @Override
    public synchronized void process(ByteBuffer in, ByteBuffer out) {
        byte[] pcm = new byte[in.remaining()];
        in.get(pcm);
        pending.write(pcm, 0, pcm.length);
        if (pending.size() < frameBytes) return;
        byte[] all = pending.toByteArray();
        byte[] frame = java.util.Arrays.copyOf(all, frameBytes);
        pending.reset();
        pending.write(all, frameBytes, all.length - frameBytes);
        byte[] aac = new byte[out.remaining()];
        int n = encode(handle, frame, aac);
        if (n < 0) throw new IllegalStateException("AAC encoding failed");
        out.put(aac, 0, n);
    }

    private static native long open(int sampleRate, int channels, int bitRate);

    private static native int encode(long handle, byte[] pcm, byte[] out);

    private static native void close(long handle);
}
