package unnamed;

import com.elrinix.app.podcast.pbrecorder.AudioProcessor;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Decodes audio files through the native AudioProcessor. A recorder feed (a background or effect
 * track, made with a volume factor) decodes on its own thread while it is started and queues its
 * frames, scaled by the factor, for the recording loop to mix in. A file decoder (made with a path)
 * hands every frame of its file to processor.audioCallback on the calling thread.
 */
public final class AudioDecoder {
    public static final AudioProcessor decoder = AudioProcessor.getInstance();

    public volatile double threshold;
    public final boolean isBackground;
    public double volume = 1.0d;
    public volatile boolean enabled;
    public volatile boolean running;
    public short[] pcm;
    public final LinkedBlockingQueue<short[]> sampleQueue = new LinkedBlockingQueue<>();
    public Thread thread;

    public String path;
    public AudioProcessor processor;

    public AudioDecoder(double threshold, boolean isBackground) {
        this.threshold = threshold;
        this.isBackground = isBackground;
    }

    public AudioDecoder(String path) {
        this(1.0d, false);
        this.path = path;
        this.processor = decoder;
    }

    /** Starts (or resumes) feeding the track that was initialised on the shared decoder. */
    public void start() {
        enabled = true;
        if (thread == null) {
            if (isBackground) {
                decoder.bgProcessor = new EffectFrameCallback(this, 0);
            } else {
                decoder.effectProcessor = new EffectFrameCallback(this, 1);
            }
            running = true;
            thread = new Thread(this::feed, isBackground ? "bg-decoder" : "effect-decoder");
            thread.start();
        }
    }

    /** Pauses feeding; queued frames stay. */
    public void stop() {
        enabled = false;
    }

    /** Ends the feeding thread and drops queued frames, so a new track can be initialised. */
    public void reset() {
        enabled = false;
        running = false;
        Thread t = thread;
        thread = null;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Logger4.error("error: %s", e);
            }
        }
        sampleQueue.clear();
    }

    public void release() {
        reset();
        if (isBackground) {
            decoder.releaseBgDecoder();
        } else {
            decoder.releaseEffectDecoder();
        }
    }

    private void feed() {
        while (running) {
            // About half a second of frames is kept ahead of the recording loop.
            if (!enabled || sampleQueue.size() >= 20) {
                try {
                    Thread.sleep(5L);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            pcm = null;
            int n = isBackground ? decoder.decodeBgFrame() : decoder.decodeEffectFrame();
            if (n <= 0) {
                Logger4.debug("decoder end: bg = %b, ret = %d", isBackground, n);
                enabled = false;
                running = false;
                return;
            }
            short[] frame = pcm;
            if (frame != null) {
                for (int i = 0; i < frame.length; i++) {
                    frame[i] = (short) (frame[i] * threshold);
                }
                sampleQueue.offer(frame);
            }
        }
    }

    /**
     * Decodes the whole file: the format goes to the callback when the file is open, then each
     * frame, then onComplete once the end is reached. Returns 0 at the end, below 0 on an error.
     */
    public int start(PublishHelper callback) {
        if (callback != null) {
            processor.audioCallback = callback;
        }
        PublishHelper current = processor.audioCallback;
        running = true;
        int ret = processor.initAudioDecoder(path);
        if (ret == 0) {
            do {
                ret = processor.decodeAudioFrame();
            } while (running && ret > 0);
            if (ret >= 0 && current != null) {
                current.onComplete();
            }
        } else {
            Logger4.error("open %s failed: %d", path, ret);
        }
        processor.releaseAudioDecoder();
        running = false;
        return ret > 0 ? 0 : ret;
    }
}
