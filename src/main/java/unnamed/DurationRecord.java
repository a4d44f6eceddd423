package unnamed;

/** Start, end and last times (ms) of one group recording entry; -1 when not set. */
public final class DurationRecord {
    public long startTime = -1L;
    public long endTime = -1L;
    public long lastTime = -1L;
}
