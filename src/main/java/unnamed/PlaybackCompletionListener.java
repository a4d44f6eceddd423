package unnamed;

import android.media.MediaPlayer;

/**
 * On playback completion, when the permission request holds a player delegate, it marks the
 * delegate's AudioSplitPlayer as not playing and sets its split view to state 1. Without a
 * delegate, completion does nothing.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PermissionRequest request;

    public PlaybackCompletionListener(PermissionRequest permissionRequest) {
        this.request = permissionRequest;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The delegate is read from the request at completion time, not captured when the listener
        // was built, so it may be set or cleared after registration.
        TypedDelegate typedDelegate = (TypedDelegate) this.request.playerDelegate;
        if (typedDelegate != null) {
            AudioSplitPlayer player = (AudioSplitPlayer) typedDelegate.target;
            player.isPlaying.set(false);
            player.timing.splitView.setState(1);
        }
    }
}
