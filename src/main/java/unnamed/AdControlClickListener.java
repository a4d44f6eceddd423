package unnamed;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

/**
 * Clicks in the player's ad fragment: kind 0 is the play/pause button (paused resumes, playing
 * pauses), kind 1 the back button (the activity's back handling removes the ad fragment).
 */
public final class AdControlClickListener implements View.OnClickListener {
    public final AdFragment host;
    public final int kind;

    public AdControlClickListener(AdFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            host.requireActivity().onBackPressed();
            return;
        }
        MediaControllerCompat controller = host.getMediaController();
        if (controller == null || controller.getPlaybackState() == null) {
            return;
        }
        int state = controller.getPlaybackState().getState();
        if (state == PlaybackStateCompat.STATE_PAUSED) {
            controller.getTransportControls().play();
        } else if (state == PlaybackStateCompat.STATE_PLAYING) {
            controller.getTransportControls().pause();
        }
    }
}
