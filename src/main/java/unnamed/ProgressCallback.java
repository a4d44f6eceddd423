/*
 * Receives integer progress updates and a separate completion notice.
 */
package unnamed;

public interface ProgressCallback {
    public void onComplete2();

    public void onProgress(int progress);
}
