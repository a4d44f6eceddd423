/*
 * Bridges the RTC engine's capture callback to an encoder thread through a blocking queue. While
 * recording is set, onRecordAudioFrame copies each frame into an AudioChunk, and the thread made
 * in start drains the chunks into the file. start must come before any frame is kept. stop clears
 * the flag, queues an end-of-stream chunk and waits up to three seconds for the thread. release
 * hands cleanup to the encoder. Every other frame callback returns true without touching its
 * buffer.
 */
package unnamed;

import android.content.Context;

import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.audio.AudioParams;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Records the local user's own track of a group recording: while started, every captured frame
 * the RTC engine hands over is queued for the AAC file encoder of filePath, whose loop (TaskRunnable
 * type 24) runs on its writer thread until stop queues the end of the stream.
 */
public final class SingleTrackRecorder implements IAudioFrameObserver {
    public final Context context;
    public final String filePath;
    /**
     * Shared with the encoder, which was built around this same queue; it has no set capacity, so
     * offer does not turn chunks away in practice.
     */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public final AacToFileEncoder encoder;
    /**
     * volatile so that a change made by start, stop or release is seen at once by whichever thread
     * delivers frames.
     */
    public volatile boolean recording;

    public SingleTrackRecorder(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
        this.encoder = new AacToFileEncoder(queue, filePath);
    }

    public void start() {
        Logger4.d("single track recorder: start " + filePath);
        // A writer thread is made only when none exists or the last one has ended. Start after
        // stop therefore gets a fresh loop, while a second start during recording reuses the live
        // thread.
        if (encoder.writerThread == null || !encoder.writerThread.isAlive()) {
            encoder.writerThread = new Thread(new TaskRunnable(encoder, 24), "single-track-encoder");
            encoder.writerThread.start();
        }
        recording = true;
    }

    /** The encoder takes the end of the stream and writes out what it holds before this returns. */
    public void stop() {
        Logger4.d("single track recorder: stop");
        // Cleared first so that frames arriving from now on are dropped rather than queued behind
        // the end marker.
        recording = false;
        // With no live thread there is nothing to flush, and a marker would sit unread in the
        // queue.
        if (encoder.writerThread == null || !encoder.writerThread.isAlive()) return;
        queue.offer(new AudioChunk(null, true));
        try {
            // Waits at most 3000 ms; if the thread is still writing after that, stop returns
            // anyway.
            encoder.writerThread.join(3000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    public void release() {
        recording = false;
        encoder.release();
    }

    @Override
    public boolean onRecordAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample,
            int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType) {
        if (recording && buffer != null) {
            // Copies the remaining bytes through a duplicate so that the engine's own buffer
            // position is not moved.
            byte[] frame = new byte[buffer.remaining()];
            buffer.duplicate().get(frame);
            // Stores each frame's sample rate on the encoder's counter field, for example 44100 as
            // requested by getRecordAudioParams.
            encoder.counter = samplesPerSec;
            queue.offer(new AudioChunk(frame, false));
        }
        return true;
    }

    @Override
    public boolean onPlaybackAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample,
            int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType) {
        return true;
    }

    @Override
    public boolean onMixedAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample,
            int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType) {
        return true;
    }

    @Override
    public boolean onEarMonitoringAudioFrame(int type, int samplesPerChannel, int bytesPerSample, int channels,
            int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType) {
        return true;
    }

    @Override
    public boolean onPlaybackAudioFrameBeforeMixing(String channelId, int uid, int type, int samplesPerChannel,
            int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsyncType) {
        return true;
    }

    @Override
    public int getObservedAudioFramePosition() {
        return 1;
    }

    @Override
    public AudioParams getRecordAudioParams() {
        // Asks for 44100 Hz, one channel, mode 0 and 1024 samples per callback.
        return new AudioParams(44100, 1, 0, 1024);
    }

    @Override
    public AudioParams getPlaybackAudioParams() {
        // No parameters are given for the positions this class does not record.
        return null;
    }

    @Override
    public AudioParams getMixedAudioParams() {
        return null;
    }

    @Override
    public AudioParams getEarMonitoringAudioParams() {
        return null;
    }
}
