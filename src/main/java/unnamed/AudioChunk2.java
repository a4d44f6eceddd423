package unnamed;

/** One block of recorded 16-bit PCM waiting for the MP3 encoder: the first size samples count. */
public final class AudioChunk2 {
    public short[] samples;
    public int size;
}
