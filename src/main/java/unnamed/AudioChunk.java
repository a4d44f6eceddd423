package unnamed;

/** One chunk of recorded audio queued for EncoderAacToOneFile; the last one marks the end of the stream. */
public final class AudioChunk {
    public boolean endOfStream;
}
