package unnamed;

/**
 * One chunk of recorded 16-bit PCM queued for AacToFileEncoder; the last one, without data,
 * marks the end of the stream.
 */
public final class AudioChunk {
    public final byte[] data;
    public final boolean endOfStream;

    public AudioChunk(byte[] data, boolean endOfStream) {
        this.data = data;
        this.endOfStream = endOfStream;
    }
}
