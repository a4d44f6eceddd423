package unnamed;

import java.util.ArrayList;

/** Level bars of a decoded file: one level (0..100) per 5760 samples. */
public final class WaveformAccumulator {
    public final ArrayList<Byte> samples = new ArrayList<>();
    public double sumAbs;
    public int sampleCount;
}
