/*
 * Keeps a ProgrammaticAdManager in step with its ad player by reacting to media3 Player events.
 * Play and pause start or cancel a coroutine that runs PlaybackProgressLoop. That job is stored in
 * the manager's playbackListener. Item transitions swap the manager's lastProgress to the
 * PlayingInfo carried in the new item's tag and report the previous ad as completed. State changes
 * fill in the ad duration once the player is ready, fire and clear the one-shot adCallback on end
 * or on an error-idle, and push the current state to adConfig and secondAdSource.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class AdPlayerListener implements Player.Listener {

    public final ProgrammaticAdManager owner;
    
    public AdPlayerListener(ProgrammaticAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        final ProgrammaticAdManager adManager = owner;
        if (isPlaying) {
            Log.i("AP", "start ad progress timer");
            // The previous job is cancelled before a new loop is launched, otherwise repeated play
            // events would leave several progress loops updating the same manager.
            Job prev = adManager.playbackListener;
            if (prev != null) {
                prev.cancel(null);
            }
            adManager.playbackListener = TaskUtils.launchCoroutineDefault(adManager.scope, null, null, (scope, continuation) -> new PlaybackProgressLoop(adManager).run((Continuation) continuation), 3);
        } else {
            Log.i("AP", "stop ad progress timer");
            adManager.isPaused = false;
            Job job = adManager.playbackListener;
            if (job != null) {
                job.cancel(null);
            }
        }
        // Runs after both branches, so adConfig sees the current playback state and ad info on
        // every play or pause.
        adManager.adConfig.invoke(adManager.getPlayer().getPlaybackState(), adManager.lastProgress);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        ProgrammaticAdManager adManager = owner;
        PlayingInfo lastProgress = adManager.lastProgress;
        // Reason 1 is Player.MEDIA_ITEM_TRANSITION_REASON_AUTO, so the previous ad is reported as
        // completed only when playback moved on by itself, not after a seek, repeat or playlist
        // change.
        if (lastProgress != null && reason == 1) {
            adManager.reportCompletion(PlayingInfo.copy(lastProgress));
        }
        if (adManager.getPlayer().getMediaItemCount() > 0) {
            Object tag = null;
            if (mediaItem != null) {
                MediaItem.LocalConfiguration localConfig = mediaItem.localConfiguration;
                if (localConfig != null) {
                    tag = localConfig.tag;
                }
            }
            // The next ad's info travels in the MediaItem's local configuration tag. A null item
            // or missing configuration makes lastProgress null, and a tag of any other type throws
            // ClassCastException.
            adManager.lastProgress = (PlayingInfo) tag;
            if (adManager.lastProgress != null) {
                adManager.lastProgress.resetProgress();
            }
            int playbackState = adManager.getPlayer().getPlaybackState();
            PlayingInfo currentInfo = adManager.lastProgress;
            // The duration is read only while READY. Otherwise -1 is stored, and
            // onPlaybackStateChanged fills in the real value once READY is reached.
            if (playbackState == Player.STATE_READY) {
                if (currentInfo != null) {
                    currentInfo.setDuration(adManager.getPlayer().getDuration());
                }
                adManager.adConfig.invoke(adManager.getPlayer().getPlaybackState(), adManager.lastProgress);
            } else if (currentInfo != null) {
                currentInfo.setDuration(-1L);
            }
        }
        Log.i("AP", new StringBuilder("ad player item transition: cur index = ").append(adManager.getPlayer().getCurrentMediaItemIndex()).append(", playlist size = ").append(adManager.getPlayer().getMediaItemCount()).append(", ad duration = ").append(adManager.getPlayer().getDuration()).append(", player state = ").append(PlaybackStateUtils.getPlayerStateLabel(adManager.getPlayer().getPlaybackState())).append(", mPlayingAdInfo = ").append(adManager.lastProgress).toString());
        // Called on every transition; with an empty playlist lastProgress is left unchanged, so
        // the old ad info is passed on.
        adManager.secondAdSource.invoke(adManager.lastProgress);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Log.i("AP", "ad player state: " + PlaybackStateUtils.getPlayerStateLabel(state) + ", error = " + owner.getPlayer().getPlayerError());
        owner.adConfig.invoke(state, owner.lastProgress);
        // On IDLE the callback is invoked only when the player holds an error, and it is cleared
        // straight after so it runs at most once.
        if (state == Player.STATE_IDLE) {
            owner.loading = false;
            if (owner.getPlayer().getPlayerError() != null) {
                Function0 callback = owner.adCallback;
                if (callback != null) {
                    callback.invoke();
                }
                owner.adCallback = null;
            }
            return;
        }
        if (state == Player.STATE_BUFFERING) {
            return;
        }
        if (state != Player.STATE_READY) {
            if (state == Player.STATE_ENDED) {
                owner.loading = false;
                Function0 callback = owner.adCallback;
                if (callback != null) {
                    callback.invoke();
                }
                owner.adCallback = null;
                if (owner.lastProgress != null) {
                    owner.reportCompletion(owner.lastProgress);
                }
            }
        } else {
            PlayingInfo lastProgress = owner.lastProgress;
            // Skips repeated READY events when the stored duration already equals the player's.
            // For example, with 30000 ms stored and 30000 ms reported, nothing happens, while a -1
            // left by an item transition is replaced by 30000 and secondAdSource is notified.
            if (lastProgress != null && lastProgress.getDuration() == owner.getPlayer().getDuration()) {
                return;
            }
            ProgrammaticAdManager adManager = owner;
            PlayingInfo currentInfo = adManager.lastProgress;
            if (currentInfo != null) {
                currentInfo.setDuration(adManager.getPlayer().getDuration());
            }
            ProgrammaticAdManager adManager2 = owner;
            adManager2.secondAdSource.invoke(adManager2.lastProgress);
        }
    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        // Only logs; the loading flag and callback are handled when the failed player reports IDLE
        // in onPlaybackStateChanged.
        Log.i("AP", "ad player play error: " + playbackException.errorCode + ", " + playbackException.getMessage());
    }
}
