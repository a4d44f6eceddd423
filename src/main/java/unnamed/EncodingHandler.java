package unnamed;

import android.media.AudioRecord;
import android.os.Looper;

import com.elrinix.app.podcast.pbrecorder.AudioProcessor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The MP3 encoding thread of a recording. The recording loop queues PCM chunks; each position
 * report of the AudioRecord (every 160 frames) encodes one with LAME and appends it to the output
 * file. Message 1 on its handler encodes what is left, flushes the encoder, closes the file and
 * ends the thread.
 */
public final class EncodingHandler extends Thread implements AudioRecord.OnRecordPositionUpdateListener {
    public CountDownLatch readyLatch;
    public List<AudioChunk2> pendingChunks;
    public byte[] mp3Buffer;
    public RandomAccessFile outputFile;
    public RecordingHandler handler;

    public EncodingHandler() {
        super("mp3-encoder");
    }

    /** Opens the file the encoded frames go to; frames are appended after what it holds. */
    public void openOutput(File file) throws IOException {
        if (outputFile != null) {
            outputFile.close();
        }
        outputFile = new RandomAccessFile(file, "rw");
        outputFile.seek(outputFile.length());
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new RecordingHandler(new WeakReference<>(this), Looper.myLooper(), 1);
        readyLatch.countDown();
        Looper.loop();
    }

    /** Encodes and writes the oldest queued chunk; returns its sample count, 0 when none is queued. */
    public int processPending() {
        if (pendingChunks.isEmpty()) {
            return 0;
        }
        AudioChunk2 chunk = pendingChunks.remove(0);
        int encoded = AudioProcessor.lameEncode(chunk.samples, chunk.samples, chunk.size, mp3Buffer);
        if (encoded > 0 && outputFile != null) {
            try {
                outputFile.write(mp3Buffer, 0, encoded);
            } catch (IOException e) {
                Logger4.error("error: %s", e);
            }
        }
        return chunk.size;
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        processPending();
    }
}
