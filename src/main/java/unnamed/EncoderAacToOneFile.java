package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The single-track recorder's AAC encoder: recorded chunks wait in queue, and TaskRunnable kind 24
 * feeds them to the codec (created on first run and configured with headerBuffer's format).
 */
public final class EncoderAacToOneFile {
    public static final int SAMPLE_RATE = 44100;

    public MediaCodec codec;
    /** One second of 16-bit mono samples. */
    public final Lazy sampleBuffer = LazyKt.lazy(() -> new byte[SAMPLE_RATE * 2]);
    /** The AAC format the codec is configured with: 44.1 kHz mono, 128 kbit/s, AAC LC. */
    public final Lazy headerBuffer = LazyKt.lazy(() -> {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        return format;
    });
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
    public final LinkedBlockingQueue<AudioChunk> queue = new LinkedBlockingQueue<>();
}
