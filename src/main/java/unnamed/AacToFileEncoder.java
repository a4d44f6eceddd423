/*
 * Holds a MediaCodec, its input and output buffer arrays, a shared work queue, a writer thread
 * slot and a lazily created BufferedOutputStream for the file at outputPath. release tears this
 * state down in a fixed order: it flushes and closes the stream first, then clears the queue, then
 * releases the codec.
 */
package unnamed;

import android.media.MediaCodec;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public final class AacToFileEncoder {

    public final LazyValue adtsHeader;
    public final LazyValue adtsHeaderBuilder;
    public MediaCodec codec;
    public int counter;
    public final byte[] headerBytes;
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
    public final String outputPath;
    public final LazyValue outputStream;
    public long presentationTimeUs;
    public final LinkedBlockingQueue queue;
    public Thread writerThread;

    public AacToFileEncoder(LinkedBlockingQueue queue, String outputPath) {
        this.queue = queue;
        this.outputPath = outputPath;
        // Each of the three LazyValue fields wraps its own initializer. The two
        // EncoderLazyInitializer instances both receive this encoder and are told apart only by
        // the index 0 or 1.
        this.adtsHeader = new LazyValue(new EncoderLazyInitializer(this, 0));
        this.headerBytes = new byte[7];
        this.adtsHeaderBuilder = new LazyValue(new LazyInitializer(3));
        this.outputStream = new LazyValue(new EncoderLazyInitializer(this, 1));
    }

    /**
     * The held value is cast on every call, so an initializer that produced anything other than a
     * BufferedOutputStream makes this throw ClassCastException.
     */
    public final BufferedOutputStream getOutputStream() {
        return (BufferedOutputStream)this.outputStream.getValue();
    }

    public final void release() {
        Log.i("EncoderAacToOneFile", "single track recorder: release");

        // Flushing before closing pushes buffered bytes to the file. Any exception here is only
        // logged, so clearing the queue and releasing the codec below still run when the stream
        // fails.
        try {
            this.getOutputStream().flush();
            this.getOutputStream().close();
            if (this.outputBuffers != null) {
                ByteBuffer[] buffers = this.outputBuffers.clone();
            }
        } catch (Exception e) {
            Log.e("EncoderAacToOneFile", "error: " + e);
        }

        if (this.queue != null) {
            this.queue.clear();
        }

        // The codec may still be unset if release runs before it was assigned, so the null check
        // keeps release usable at any point.
        if (this.codec != null) {
            this.codec.release();
        }

    }
}
