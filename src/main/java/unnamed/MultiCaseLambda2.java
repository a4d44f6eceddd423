/*
 * Keeps a set of zen noise players, one main player and a timer in step whenever one noise player
 * reports a playing change. The change is written into the controller's shared playingFlags. If
 * the reporting player is ready or buffering, the flags and a rebuilt playback state go to the
 * service, and the main player and timer follow whether any noise still plays. Otherwise, if the
 * first noise player is idle or ended, the whole session is wound down and reported as ended.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import kotlinx.coroutines.Job;

import com.elrinix.app.podcast.player.AudioPlayerService;

/**
 * A zen noise player's playing-state callback (case 0, built by PlayerFactory2): the first argument
 * is the player's index, the second its new playing flag.
 */
public final class MultiCaseLambda2 implements Function2 {
    /**
     * Case 0 casts firstCapture to the controller and secondCapture to the ExoPlayer whose change
     * is being reported.
     */
    public final int caseIndex;
    public final Object firstCapture;
    public final Object secondCapture;

    public MultiCaseLambda2(int caseIndex, Object firstCapture, Object secondCapture) {
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean playWhenReady;
        boolean ended;
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (caseIndex) {
            case 0:
                NoisePlayerController controller = (NoisePlayerController) firstCapture;
                ExoPlayer player = (ExoPlayer) secondCapture;
                // The arguments must be an Integer and a Boolean or the casts throw, and the index
                // must lie within playingFlags or the store below throws.
                int intValue = ((Integer) first).intValue();
                boolean booleanValue = ((Boolean) second).booleanValue();
                Logger.debug("player " + intValue + ": playing = " + booleanValue);
                boolean[] playingFlags = controller.playingFlags;
                AudioPlayerService audioPlayerService = controller.service;
                // The flag is written before either branch, so both the state-change event and the
                // ended event carry the new value.
                playingFlags[intValue] = booleanValue;
                // The else branch covers IDLE (1) and
                // ENDED (4).
                if (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING) {
                    Bundle bundle = new Bundle();
                    bundle.putBooleanArray("playing_state", playingFlags);
                    audioPlayerService.sendSessionEvent(bundle, "zen_playing_state_changed");
                    int playbackState = player.getPlaybackState();
                    boolean isAnyNoisePlaying = controller.isAnyNoisePlaying();
                    ExoPlayer[] noisePlayers = controller.getNoisePlayerList();
                    int length = noisePlayers.length;
                    boolean anyPlayWhenReady = false;
                    int index = 0;
                    // This loop ORs getPlayWhenReady over all noise players; once true it stays
                    // true. For example, false, true, false gives true, and an empty list gives
                    // false.
                    while (index < length) {
                        Player noisePlayer = noisePlayers[index];
                        if (!anyPlayWhenReady && !noisePlayer.getPlayWhenReady()) {
                            playWhenReady = false;
                        } else {
                            playWhenReady = true;
                        }
                        index++;
                        anyPlayWhenReady = playWhenReady;
                    }
                    // The reporting player's own state, whether any noise plays, the combined
                    // play-when-ready and that player's error together make the zen state
                    // published to the session.
                    audioPlayerService.updatePlaybackState(PlaybackStateUtils.buildZenPlaybackState(playbackState, isAnyNoisePlaying, anyPlayWhenReady, player.getPlayerError()), 0, null, controller.presetNoises);
                    // When no noise is playing, the main player is paused and the timer job is
                    // cancelled and dropped. Otherwise the main player is resumed if needed and
                    // startTimer runs.
                    if (!controller.isAnyNoisePlaying()) {
                        Logger.debug(StringFormatter2.format("video player pause: ", controller.getMainPlayer().getPlayWhenReady()));
                        if (controller.getMainPlayer().getPlayWhenReady()) {
                            // Pausing only when play-when-ready is set skips calls that would
                            // change nothing.
                            controller.getMainPlayer().pause();
                        }
                        Logger.debug("stop timer is called");
                        Job cancelableJob = controller.timerJob;
                        if (cancelableJob != null) {
                            cancelableJob.cancel(null);
                        }
                        controller.timerJob = null;
                    } else {
                        Logger.debug(StringFormatter2.format("video player play: ", controller.getMainPlayer().getPlayWhenReady()));
                        if (!controller.getMainPlayer().getPlayWhenReady()) {
                            controller.getMainPlayer().play();
                        }
                        // startTimer runs on every ready or buffering report while noise plays,
                        // not only the first.
                        controller.startTimer();
                    }
                } else {
                    ExoPlayer[] noisePlayers2 = controller.getNoisePlayerList();
                    // The ending is judged from the first noise player alone. With no players, or
                    // with the first one IDLE or ENDED, the session counts as ended, and the other
                    // players' states are ignored.
                    if (noisePlayers2.length <= 0) {
                        ended = true;
                    } else {
                        Player firstNoisePlayer = noisePlayers2[0];
                        if (!(firstNoisePlayer.getPlaybackState() == Player.STATE_IDLE)) {
                            if (!(firstNoisePlayer.getPlaybackState() == Player.STATE_ENDED)) {
                                ended = false;
                            } else {
                                ended = true;
                            }
                        } else {
                            ended = true;
                        }
                    }
                    if (ended) {
                        controller.getMainPlayer().pause();
                        Bundle bundle2 = new Bundle();
                        bundle2.putBooleanArray("playing_state", playingFlags);
                        bundle2.putBoolean("zen_play_ended", true);
                        audioPlayerService.sendSessionEvent(bundle2, "zen_playing_state_changed");
                        // The timer is zeroed and its listeners notified before the final state
                        // goes out.
                        controller.timerSeconds = 0;
                        controller.notifyTimerChanged(0);
                        // Player.STATE_ENDED is 4, so this publishes an ended state with nothing
                        // playing. Unlike the ready path, it passes null for the preset noises.
                        audioPlayerService.updatePlaybackState(PlaybackStateUtils.buildZenPlaybackState(4, false, false, player.getPlayerError()), 0, null, null);
                    }
                }
                // Both branches return Unit, since the Kotlin Function2 contract needs a value.
                return unit;
            default:
                // Cases 1 to 4 and the default (compose and user-list callbacks) had no builder: only PlayerFactory2
                // builds this callback, with case 0.
                return unit;
        }
    }
}
