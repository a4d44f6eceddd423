/*
 * Callback that receives the bytes read so far and the total content length.
 */
package unnamed;

public interface ProgressListener {

    void onProgressUpdated(long bytesRead, long contentLength);
}
