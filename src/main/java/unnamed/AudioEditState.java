package unnamed;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * One audio file decoded for the edit screen's wave: the decoder (AudioDecodeCallback kind 1)
 * fills one gain per frame of 44100 samples per channel; duration is in milliseconds.
 */
public final class AudioEditState {
    public File file;
    public int fileSize;
    public int offset;
    public int channels;
    public int sampleRate;
    public long duration;
    public ByteBuffer buffer;
    public byte[] pcmBytes;
    public int numSamples;
    public int numFrames;
    public int[] gains = new int[1024];
    public int bytesPerSample = 2;
    public int avgBitRate;

    /**
     * The frame's loudness, 0 to 128: the mean absolute 16-bit little-endian sample over all
     * channels, divided by 256.
     */
    public static int computeGain(int samples, int channels, byte[] pcm) {
        int values = samples * channels;
        if (values <= 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < values; i++) {
            int lo = pcm[2 * i] & 0xff;
            int hi = pcm[2 * i + 1];
            sum += Math.abs((hi << 8) | lo);
        }
        return (int) (sum / values / 256);
    }
}
