package unnamed;

/**
 * Receives what AudioProcessor decodes: the stream's format once it is opened, then 16-bit PCM frame
 * by frame, then the end.
 */
public abstract class PublishHelper {

    public abstract void onFrame(int size, byte[] bytes) throws InterruptedException;

    public void onAudioOpened(int sampleRate, int channels, long durationMs) {
    }

    public void onComplete() {
    }

    public void release() {
    }
}
