/*
 * Declares two named-event callbacks, one carrying byte counts and one carrying duration, exit
 * value and a time span.
 */
package unnamed;

public interface PlaybackEventListener {
    void onPlaybackEvent(long bytesDownloaded, long totalBytes, long startTime, String eventName);

    void onPlaybackEventDetail(String eventName, long duration, int exitValue, Object arguments, long startTime, long endTime);
}
