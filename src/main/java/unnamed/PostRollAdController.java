package unnamed;

/**
 * The player's post-roll ad as SwitchFunction kind 11 drives it once the ad has played: whether the
 * next episode plays on, else stop and release the ad's playback.
 */
public interface PostRollAdController {
    boolean isContinuePlayingNext();

    void stopPlayback();

    void releasePlayback();
}
