/*
 * Callback that receives a PlayingQueue through its single onResult method.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(PlayingQueue playingQueue);
}
