package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.cast.SessionAvailabilityListener;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Once the cast framework is ready, the controller gets its cast player: playback moves to it
 * when a cast session starts and back to the local ExoPlayer when the session ends.
 */
public final class ClientCallback implements OnSuccessListener<CastContext>, SessionAvailabilityListener {
    public final AudioPlayerController controller;
    public final int kind;

    public ClientCallback(AudioPlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onSuccess(CastContext castContext) {
        CastPlayer castPlayer = new CastPlayer(castContext);
        controller.castPlayer = castPlayer;
        castPlayer.setSessionAvailabilityListener(this);
        Logger4.debug("cast player ready: session available = %b", castPlayer.isCastSessionAvailable());
        if (castPlayer.isCastSessionAvailable()) {
            controller.switchPlayer(castPlayer, controller.player.getPlayWhenReady());
        }
    }

    @Override
    public void onCastSessionAvailable() {
        if (controller.castPlayer != null) {
            controller.switchPlayer(controller.castPlayer, controller.player.getPlayWhenReady());
        }
    }

    @Override
    public void onCastSessionUnavailable() {
        controller.switchPlayer(controller.getExoPlayer(), false);
    }
}
