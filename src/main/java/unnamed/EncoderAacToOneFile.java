package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The single-track recorder's AAC encoder: recorded 16-bit mono PCM chunks wait in queue, and
 * TaskRunnable kind 24 feeds them to the codec (created on first run and configured with
 * headerBuffer's format) and writes each encoded frame, behind its 7-byte ADTS header, to the
 * target file.
 */
public final class EncoderAacToOneFile {
    public static final int SAMPLE_RATE = 44100;

    public final File target;
    public MediaCodec codec;
    /** One second of 16-bit mono samples; each encoded frame is read into it before writing. */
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
    /** The next chunk's timestamp; each chunk advances it by its sample count over bufferIndex. */
    public long presentationTimeUs;
    /** Samples per second of the queued PCM. */
    public int bufferIndex = SAMPLE_RATE;
    /** The ADTS header written before each frame (44.1 kHz, mono, AAC LC). */
    public final byte[] adtsHeader = new byte[7];
    private OutputStream outputStream;

    public EncoderAacToOneFile(File target) {
        this.target = target;
    }

    /** The target file's stream, opened on first use. */
    public OutputStream getOutputStream() throws FileNotFoundException {
        if (outputStream == null) {
            outputStream = new BufferedOutputStream(new FileOutputStream(target));
        }
        return outputStream;
    }
}
