/*
 * Single-method callback that receives a PlaybackEvent through accept2.
 */
package unnamed;

public interface ResultCallback6
{
    void accept2(PlaybackEvent newValue);
}
