package unnamed;

import androidx.media3.common.Player;

import com.elrinix.app.podcast.player.AudioPlayerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The ad player's state changes (its playback state and the ad's info) published as the session's
 * playback state while an ad plays, so the controls and the notification follow the ad.
 */
public final class AdEventCallback implements Function2 {
    public final AudioPlayerService service;
    public final int kind;

    public AdEventCallback(AudioPlayerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state, Object info) {
        Player player = service.mAdManager.getPlayer();
        service.updatePlaybackState(PlaybackStateUtils.buildPlaybackState(((Integer) state).intValue(), player.getPlayWhenReady(), player.isPlaying(),
                player.getCurrentPosition(), 1.0f, player.getBufferedPosition(), null, -1, 0, player.getPlayerError()), -1, (PlayingInfo) info, null);
        return Unit.INSTANCE;
    }
}
