/*
 * Plain mutable holder of playback timing counters as long values, with no logic of its own.
 */
package unnamed;

public final class PlaybackTimings {
    public long startTime;
    public long endTime;
    public long bufferedTime;
    public long stallTime;
    public long seekTime;
    public long totalTime;
    public long lastUpdateTime;
}
