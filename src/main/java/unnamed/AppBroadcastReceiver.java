/*
 * Routes one broadcast receiver to one of four hosts chosen by the variant fixed at construction.
 * Variant 0 drives the audio player service's notification and widget controls, 1 tells the live
 * room manager that the user is quitting, 2 finishes the login screen, and any other value
 * finishes the welcome screen. The host is cast to the type its variant expects on every
 * broadcast, so a mismatched pair fails with a ClassCastException at receive time. For the player,
 * the close action is handled before the login check, and every other action needs a stored access
 * token.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;

import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.login.LoginActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and must match the runtime type of host.
     */
    public final int variant;
    public final ContextWrapper host;

    public AppBroadcastReceiver(ContextWrapper host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (variant) {
            case 0: {
                Object[] args = new Object[1];
                String action = intent.getAction();
                args[0] = action;
                Logger4.debug("audio player service on receive action = %s", args);
                // Close is tested before the token check, so the player can be shut down even with
                // no login. It closes the audio and zen players and then leaves foreground mode,
                // in that order.
                boolean close = "com.elrinix.app.podcast.audioplayer.close".equals(action);
                AudioPlayerService service = (AudioPlayerService) host;
                if (close) {
                    int unused = AudioPlayerService.DEFAULT_ZERO;
                    service.closeAudioPlayer();
                    service.closeZenPlayer();
                    service.stopForegroundMode();
                } else if (TextUtils.isEmpty(TokenStorage.getAccessToken(service))) {
                    Logger4.debug("no access token, please login first");
                } else if (action != null) {
                    // The hash switch only narrows the candidates. Each case still compares with
                    // equals, so an action that merely shares a hash falls through and does
                    // nothing, as does any unknown action.
                    switch (action.hashCode()) {
                        case 742931497:
                            if (action.equals("com.elrinix.app.podcast.audioplayer.seekback")) {
                                int unused = AudioPlayerService.DEFAULT_ZERO;
                                // Seeking is skipped when there is no player or an ad is loading.
                                // The step length comes from the service's skipBackwardMs.
                                if (service.audioPlayer != null && !service.getMAdManager().loading) {
                                    service.audioPlayer.seekBackward(service.skipBackwardMs);
                                }
                            }
                            break;
                        case 1155575179:
                            if (action.equals("com.elrinix.app.podcast.audioplayer.widget.play_pause")) {
                                // While an ad loads or the zen player plays, the state check is
                                // skipped and the call falls through to a plain toggle.
                                if (!service.getMAdManager().loading && !service.isZenPlaying()) {
                                    Integer state = null;
                                    AudioPlayerController controller = service.audioPlayer;
                                    // state stays null when there is no controller or player, and
                                    // a null state also leads to togglePlayPause.
                                    if (controller != null) {
                                        Player player = controller.player;
                                        if (player != null) {
                                            state = player.getPlaybackState();
                                        }
                                    }
                                    // Idle or ended: restore the last played episode instead of toggling
                                    if (state != null && state.intValue() == Player.STATE_IDLE
                                            || state != null && state.intValue() == Player.STATE_ENDED) {
                                        service.restoreLastPlayHistory(true);
                                        return;
                                    }
                                }
                                service.togglePlayPause();
                            }
                            break;
                        case 375913539:
                            if (action.equals("com.elrinix.app.podcast.audioplayer.seekforward")) {
                                int unused = AudioPlayerService.DEFAULT_ZERO;
                                // Same guards as seek back, with skipForwardMs as the step.
                                if (service.audioPlayer != null && !service.getMAdManager().loading) {
                                    service.audioPlayer.seekForward(service.skipForwardMs);
                                }
                            }
                            break;
                    }
                }
                return;
            }
            case 1: {
                LiveRoomManager manager = ((LivecastService) host).mLivecastManager;
                // An unset manager raises Kotlin's uninitialized-property exception instead of
                // posting anything.
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLivecastManager");
                    throw null;
                }
                boolean started = manager.isHost;
                MutableLiveData state = manager.micVolume;
                // postValue delivers asynchronously on the main thread: 3 (the host quits) for a
                // host, 1 (a listener quits) otherwise.
                if (started) {
                    state.postValue(3);
                } else {
                    state.postValue(1);
                }
                return;
            }
            // Variant 2 and the default branch ignore the intent and only finish the host
            // activity.
            case 2:
                ((LoginActivity) host).finish();
                return;
            default:
                Logger4.debug("on receive");
                ((WelcomeActivity) host).finish();
                return;
        }
    }
}
