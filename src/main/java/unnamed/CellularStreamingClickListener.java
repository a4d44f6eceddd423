/*
 * Handles the two buttons of the cellular streaming confirmation dialog that the playing activity
 * shows, with the kind given at construction choosing the behavior. Kind 0 starts playback through
 * the activity's media controller. Any other kind stops playback and closes the player.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaControllerCompat;

import com.elrinix.app.podcast.ui.player.PlayingActivity;

public final class CellularStreamingClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 means the user agreed to stream over cellular, and every
     * other value is treated as a refusal.
     */
    public final int kind;
    public final PlayingActivity activity;

    public CellularStreamingClickListener(PlayingActivity playingActivity, int i) {
        this.kind = i;
        this.activity = playingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        PlayingActivity playingActivity = this.activity;
        switch (i2) {
            case 0:
                Logger3.d("confirm cellular streaming: Yes");
                // The controller can be null; the Yes answer is then only logged and nothing
                // plays.
                MediaControllerCompat mediaControllerCompat = playingActivity.mediaController;
                if (mediaControllerCompat != null) {
                    mediaControllerCompat.getTransportControls().play();
                    return;
                }
                return;
            default:
                Logger3.d("confirm cellular streaming: No");
                MediaControllerCompat mediaControllerCompat2 = playingActivity.mediaController;
                if (mediaControllerCompat2 != null) {
                    mediaControllerCompat2.getTransportControls().stop();
                }
                // finishPlaying runs even when there is no controller, so a refusal always leaves
                // the player.
                playingActivity.finishPlaying();
                return;
        }
    }
}
