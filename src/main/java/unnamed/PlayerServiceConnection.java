/*
 * Connects a bound player service to either the zen playing screen or the video player screen,
 * whichever constructor was used. On connection, the binder is handed to the activity. The
 * activity's PlayerView gets the service's player and is resumed. For the zen screen, the activity
 * also listens to the player and is told at once if playback is already ready. Disconnection is
 * only logged.
 */
package unnamed;

import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

import kotlin.jvm.internal.Intrinsics;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;

public final class PlayerServiceConnection implements ServiceConnection {
    public final ZenPlayingActivity activity;
    public final VPlayerActivityV2 videoActivity;

    public PlayerServiceConnection(ZenPlayingActivity activity) {
        this.activity = activity;
        this.videoActivity = null;
    }

    /** For the video player: its view plays the service's player. */
    public PlayerServiceConnection(VPlayerActivityV2 activity) {
        this.activity = null;
        this.videoActivity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Fails with NullPointerException on a null binder before the cast; the binder must be a
        // PlayerBinder.
        iBinder.getClass();
        PlayerBinder binder = (PlayerBinder) iBinder;
        // A non-null videoActivity means the video constructor was used; it takes this branch and
        // returns early.
        if (videoActivity != null) {
            videoActivity.setPlayerHolder(binder);
            PlayerView videoView = (PlayerView) videoActivity.mBinding.playerView;
            videoView.setPlayer(videoActivity.getPlayer());
            videoView.onResume();
            videoActivity.updatePlayerViewForCast();
            return;
        }
        // The binder is stored first because every step below reads the player through
        // activity.playerBinder.
        activity.playerBinder = binder;
        Logger4.debug(StringFormatter2.concat("player view on resume: ", binder.service.getZenPlayerOrCreate().getMainPlayer() == null));

        ZenPlayingBinding binding = activity.mBinding;
        if (binding == null) {
            // This call always throws; the following throw null is never reached and only ends the
            // branch.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PlayerView playerView = (PlayerView) binding.playerView;
        PlayerBinder playerBinder = activity.playerBinder;
        // getZenPlayerOrCreate is called on each read, and a null main player leaves the view
        // without a player.
        playerView.setPlayer(playerBinder != null ? playerBinder.service.getZenPlayerOrCreate().getMainPlayer() : null);
        ZenPlayingBinding binding_ = activity.mBinding;
        if (binding_ == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((PlayerView) binding_.playerView).onResume();
        PlayerBinder playerBinder_ = activity.playerBinder;
        Player player = playerBinder_ != null ? playerBinder_.service.getZenPlayerOrCreate().getMainPlayer() : null;
        if (player != null) {
            // Adds the activity's lazily created listener so later state changes reach it; with no
            // player, no listener is added.
            player.addListener(activity.playerListenerLazy.getValue());
        }
        // Stays null when there is no binder or no main player, so the ready check below is
        // skipped.
        Integer playbackState = null;
        PlayerBinder playerBinder2 = activity.playerBinder;
        if (playerBinder2 != null) {
            Player player2 = playerBinder2.service.getZenPlayerOrCreate().getMainPlayer();
            if (player2 != null) {
                playbackState = player2.getPlaybackState();
            }
        }

        Logger4.debug(StringConcat.join("player has been got: state = ", playbackState));
        // 3 is Player.STATE_READY
        if (playbackState != null && playbackState.intValue() == 3) {
            activity.onPlaybackReady();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // No state is cleared here; activity.playerBinder still holds the old binder.
        Logger4.info("onServiceDisconnected");
    }
}
