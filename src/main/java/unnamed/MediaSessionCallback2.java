/*
 * Receives media-session callbacks (transport controls, custom actions, commands, media-button
 * intents and play requests) and routes each one to the AudioPlayerService it was built with. Most
 * handlers first pick a target in this order: the zen noise player if it is playing, then the ad
 * manager if an ad is loading, and otherwise the main AudioPlayerController. The handlers share
 * the service's state: its audio player and playlists, its sleep-clock fields, its current
 * metadata and its foreground mode. Commands that expect a reply answer through the supplied
 * ResultReceiver with code 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.media3.common.MediaItem;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PresetMixedNoises;
import com.elrinix.app.podcast.model.WhiteNoise;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Media session callback that forwards transport controls, custom actions and commands
 * to the {@link AudioPlayerService}.
 */
public final class MediaSessionCallback2 extends MediaSessionCompat.Callback {
    /**
     * Every handler reads and changes player state through this service, so all of them depend on
     * the state it holds at the moment of the call.
     */
    public final AudioPlayerService service;

    /**
     * Pauses only one target, chosen in order: the zen player if it is playing, the ad if one is
     * loading, otherwise the main player. During an ad, togglePlayback is used, so its effect
     * depends on the ad's current state.
     */
    @Override
    public final void onPause() {
        AudioPlayerService audioPlayerService = this.service;
        Logger4.debug("in callback: on pause: " + audioPlayerService.isZenPlaying() + ", " + audioPlayerService.getMAdManager().loading);
        if (audioPlayerService.isZenPlaying()) {
            audioPlayerService.getZenPlayerOrCreate().pauseAll();
        } else if (audioPlayerService.getMAdManager().loading) {
            audioPlayerService.getMAdManager().togglePlayback();
        } else {
            audioPlayerService.pausePlayback();
        }
    }

    /**
     * Uses the same zen, ad, main order as onPause, then always calls startForegroundMode(false),
     * so the service enters foreground mode even when only an ad toggles.
     */
    @Override
    public final void onPlay() {
        Logger4.debug("in callback: on play");
        AudioPlayerService audioPlayerService = this.service;
        if (audioPlayerService.isZenPlaying()) {
            audioPlayerService.getZenPlayerOrCreate().playAll();
        } else if (audioPlayerService.getMAdManager().loading) {
            audioPlayerService.getMAdManager().togglePlayback();
        } else {
            audioPlayerService.startPlayback();
        }
        this.service.startForegroundMode(false);
    }

    /**
     * Shuts down both the main and the zen player before leaving foreground mode, so a stop from
     * any controller ends every kind of playback.
     */
    @Override
    public final void onStop() {
        Logger4.debug("in callback: on stop");
        AudioPlayerService audioPlayerService = this.service;
        audioPlayerService.closeAudioPlayer();
        audioPlayerService.closeZenPlayer();
        audioPlayerService.stopForegroundMode();
    }

    /**
     * Transport fast forward uses a fixed 30000 ms jump, unlike the custom seekforward action and
     * the media-button path. It is ignored while an ad is loading.
     */
    @Override
    public final void onFastForward() {
        Logger4.debug("in callback: on fast forward");
        if (this.service.getMAdManager().loading) {
            return;
        }
        AudioPlayerController audioPlayer = this.service.audioPlayer;
        audioPlayer.seekForward(30000);
    }

    /**
     * Transport rewind jumps back a fixed 10000 ms and is ignored while an ad is loading.
     */
    @Override
    public final void onRewind() {
        Logger4.debug("in callback: on onRewind");
        if (this.service.getMAdManager().loading) {
            return;
        }
        AudioPlayerController audioPlayer = this.service.audioPlayer;
        audioPlayer.seekBackward(10000);
    }

    /**
     * Seeks the main player to an absolute position in ms. Nothing happens if there is no player.
     */
    @Override
    public final void onSeekTo(long position) {
        Logger4.debug("in callback:on seek to : %d", position);
        if (this.service.audioPlayer != null) {
            if (this.service.getMAdManager().loading) {
                // While an ad plays, seeking only re-reports the ad player's current state
                ProgrammaticAdManager adManager = this.service.getMAdManager();
                adManager.adConfig.invoke(adManager.getPlayer().getPlaybackState(), adManager.lastProgress);
                return;
            }
            this.service.audioPlayer.seekTo(position);
        }
    }

    /**
     * Moves to the next media item in the player's list. It is skipped when there is no player or
     * an ad is loading; the current index and the item count are logged first.
     */
    @Override
    public final void onSkipToNext() {
        Logger4.debug("in callback:on skip to next");
        if (this.service.audioPlayer != null && !this.service.getMAdManager().loading) {
            AudioPlayerController audioPlayer = this.service.audioPlayer;
            Logger4.debug("seek to next episode: " + audioPlayer.player.getCurrentMediaItemIndex() + ", " + audioPlayer.player.getMediaItemCount());
            audioPlayer.player.seekToNextMediaItem();
        }
    }

    /**
     * Behaves like a usual "previous" button: from any item after the first it moves to the
     * previous one, and on the first item (index 0) it restarts that item at position 0.
     */
    @Override
    public final void onSkipToPrevious() {
        if (this.service.audioPlayer != null && !this.service.getMAdManager().loading) {
            AudioPlayerController audioPlayer = this.service.audioPlayer;
            if (audioPlayer.player.getCurrentMediaItemIndex() > 0) {
                audioPlayer.player.seekToPreviousMediaItem();
            } else {
                audioPlayer.seekTo(0L);
            }
        }
    }

    /**
     * Treats the queue item id as a playlist index. For example, id 3 is cast to int 3 and
     * seekToIndex(3) is called. The call is ignored while an ad is loading.
     */
    @Override
    public final void onSkipToQueueItem(long id) {
        Logger4.debug("in callback:on skip to queue item: %d", id);
        if (this.service.getMAdManager().loading) {
            return;
        }
        AudioPlayerController audioPlayer = this.service.audioPlayer;
        Logger2 tree = Logger4.tree;
        tree.tag("AP");
        tree.log("skip to play item: " + id);
        audioPlayer.seekToIndex((int) id);
    }

    /**
     * Dispatches on the action string, and only the first matching branch runs. Missing extras
     * fall back to defaults in each branch, and unknown actions are silently ignored.
     */
    @Override
    public final void onCustomAction(String action, Bundle extras) {
        Logger4.debug("in callback:on custom action = %s, extras = %s", action, extras);
        // Play/pause defers entirely to the service's togglePlayPause, so the choice between the
        // zen, ad and main players is made there.
        if ("com.elrinix.app.podcast.audioplayer.playpause".equals(action)) {
            this.service.togglePlayPause();
        } else if ("com.elrinix.app.podcast.audioplayer.seekback".equals(action)) {
            int step;
            // Only callers sending from = "playing_activity" get the service's skipBackwardMs
            // value. Every other caller gets a fixed 10000.
            if (extras != null && Intrinsics.areEqual(extras.getString("from", ""), "playing_activity")) {
                step = this.service.skipBackwardMs;
            } else {
                step = 10000;
            }
            Logger4.debug("seek back: step = %d", step);
            if (!this.service.getMAdManager().loading) {
                AudioPlayerController audioPlayer = this.service.audioPlayer;
                if (audioPlayer != null) {
                    audioPlayer.seekBackward(step);
                }
            }
        } else if ("com.elrinix.app.podcast.audioplayer.seekforward".equals(action)) {
            int step;
            // Only callers sending from = "playing_activity" get skipForwardMs. Every other
            // caller gets a fixed 15000.
            if (extras != null && Intrinsics.areEqual(extras.getString("from", ""), "playing_activity")) {
                step = this.service.skipForwardMs;
            } else {
                step = 15000;
            }
            Logger4.debug("seek forward: step = %d", step);
            if (!this.service.getMAdManager().loading) {
                AudioPlayerController audioPlayer = this.service.audioPlayer;
                if (audioPlayer != null) {
                    audioPlayer.seekForward(step);
                }
            }
        } else if ("com.elrinix.app.podcast.audioplayer.speed.value".equals(action)) {
            // Defaults to 1.0 only when extras is null. The new speed is applied only if a player
            // exists and no ad is loading.
            float speed = 1.0f;
            if (extras != null) {
                speed = extras.getFloat("speed");
            }
            AudioPlayerService audioPlayerService = this.service;
            Logger4.debug("set speed = %f", speed);
            if (audioPlayerService.audioPlayer != null && !audioPlayerService.getMAdManager().loading) {
                audioPlayerService.audioPlayer.player.setPlaybackSpeed(speed);
            }
        } else if ("com.elrinix.app.podcast.audioplayer.voiceboost".equals(action)) {
            // Voice boost and smart speed both read the "enable" boolean and pass it to the
            // player. When the player is null, the request is dropped.
            boolean enable = false;
            if (extras != null) {
                enable = extras.getBoolean("enable");
            }
            AudioPlayerController audioPlayer = this.service.audioPlayer;
            if (audioPlayer != null) {
                audioPlayer.setVolumeBoostEnabled(enable);
            }
        } else if ("com.elrinix.app.podcast.audioplayer.smartspeed".equals(action)) {
            boolean enable = false;
            if (extras != null) {
                enable = extras.getBoolean("enable");
            }
            AudioPlayerController audioPlayer = this.service.audioPlayer;
            if (audioPlayer != null) {
                audioPlayer.setSmartSpeedEnabled(enable);
            }
        } else if ("com.elrinix.app.podcast.audioplayer.resumelasthistory".equals(action)) {
            // false is passed here, whereas onPlayFromSearch passes true when it restores history
            // for an empty query.
            this.service.restoreLastPlayHistory(false);
        } else if ("com.elrinix.app.podcast.audioplayer.set_autoplay".equals(action)) {
            // Only reads and logs the "auto_play_next" value; the branch changes no state.
            int autoPlayNext = extras != null ? extras.getInt("auto_play_next", 0) : 0;
            Logger4.debug("set autoplay = %d", autoPlayNext);
        } else if ("com.elrinix.app.podcast.audioplayer.check_sleep_timer".equals(action)) {
            // sleepClockStartTime holds the absolute deadline in epoch ms, so comparing it with
            // the current time tells whether the timer has already expired.
            AudioPlayerService audioPlayerService = this.service;
            // Clears a sleep timer whose time has already passed
            if (audioPlayerService.sleepClockStartTime > 0L && System.currentTimeMillis() > audioPlayerService.sleepClockStartTime) {
                audioPlayerService.sleepClockStartTime = 0L;
                audioPlayerService.sleepClockEndTime = 0L;
            }
        } else if ("com.elrinix.app.podcast.audioplayer.sleep_player_timer".equals(action)) {
            // "value" is in minutes, and it selects the branch: -1 cancels and marks the selection
            // as -1, a positive value starts a timer, and 0 or any other negative value clears
            // both fields.
            int minutes = extras != null ? extras.getInt("value", 0) : 0;
            AudioPlayerService audioPlayerService = this.service;
            // With -1, sleepClockEndTime stays -1 rather than 0, so get_sleep_timer reports
            // "sleep_selected" = -1 to callers.
            if (minutes == -1) {
                audioPlayerService.sleepClockEndTime = -1L;
                audioPlayerService.sleepClockStartTime = 0L;
                audioPlayerService.cancelSleepTimer();
            } else if (minutes > 0) {
                // The timer is set only when an application context exists. Otherwise a positive
                // request leaves the fields unchanged.
                if (audioPlayerService.getApplicationContext() != null) {
                    // sleepClockEndTime stores the chosen minutes, while sleepClockStartTime
                    // stores the deadline. For example, 30 minutes gives a deadline of now +
                    // 30*60*1000 = now + 1,800,000 ms. The 1000L makes the product a long.
                    audioPlayerService.sleepClockEndTime = minutes;
                    audioPlayerService.sleepClockStartTime = System.currentTimeMillis() + minutes * 60 * 1000L;
                    Logger2 tree = Logger4.tree;
                    tree.tag("AP");
                    long sleepClock = audioPlayerService.sleepClockStartTime;
                    long now = System.currentTimeMillis();
                    tree.log("sleep timer start: sleepClockValue = " + sleepClock + ", now = " + now);
                    audioPlayerService.cancelSleepTimer();
                    // Any earlier timer task is cancelled first, so only one sleep-timer coroutine
                    // runs, and the new task handle is kept on the service so a later
                    // cancelSleepTimer can stop it.
                    audioPlayerService.sleepTimerTask = TaskUtils.launch(audioPlayerService.getPlayerScope(), null, null, new TaskCoroutine(audioPlayerService, null, 10), 3);
                }
            } else {
                // A value of 0 (or any negative other than -1) clears both sleep fields and
                // cancels the task, but again only when an application context exists.
                Context applicationContext = audioPlayerService.getApplicationContext();
                Logger4.debug("==cancelSleepClock==enter=");
                if (applicationContext != null) {
                    audioPlayerService.sleepClockEndTime = 0L;
                    audioPlayerService.sleepClockStartTime = 0L;
                    Logger4.debug("==cancelSleepClock==1111=");
                    audioPlayerService.cancelSleepTimer();
                }
            }
            // Logs the fields after whichever branch ran, so the logged values are the new
            // deadline and the new selection.
            AudioPlayerService updatedService = this.service;
            Logger4.debug("set sleep timer: " + updatedService.sleepClockStartTime + ", " + updatedService.sleepClockEndTime);
        } else if ("com.elrinix.app.podcast.audioplayer.favorite".equalsIgnoreCase(action)) {
            // The favorite toggle is refused while an ad plays, because it rewrites the metadata
            // of the current episode.
            if (this.service.getMAdManager().loading) {
                Logger4.debug("not available operation when ad playing");
                return;
            }
            MediaMetadataCompat currentMetadata = this.service.currentMetadata;
            // hasHeart captures the rating before the toggle as 1 or 0, and the new rating is its
            // opposite. For example, hasHeart 1 builds newHeartRating(false).
            int hasHeart = currentMetadata.getRating("android.media.metadata.RATING").hasHeart() ? 1 : 0;
            MediaMetadataCompat metadata = new MediaMetadataCompat.Builder(this.service.currentMetadata)
                    .putRating("android.media.metadata.RATING", RatingCompat.newHeartRating(hasHeart == 0)).build();
            this.service.updateMetadata(metadata);
            // The playback state is rebuilt from the session's last state plus live player values,
            // so that the flipped rating in the new metadata is published together with the
            // current position and speed.
            PlaybackStateCompat playbackState = this.service.mediaSession.getController().getPlaybackState();
            if (playbackState != null) {
                int state = playbackState.getState();
                boolean isPlaying = this.service.audioPlayer.player.isPlaying();
                boolean playWhenReady = this.service.audioPlayer.player.getPlayWhenReady();
                long position = playbackState.getPosition();
                float playbackSpeed = playbackState.getPlaybackSpeed();
                long bufferedPosition = playbackState.getBufferedPosition();
                int currentIndex = this.service.audioPlayer.player.getCurrentMediaItemIndex();
                // The queue size passed here is the count of playlistData.items, the list that
                // del_item also shrinks.
                PlaybackStateCompat.Builder builder = PlaybackStateUtils.buildPlaybackState(state, isPlaying, playWhenReady, position,
                        playbackSpeed, bufferedPosition, metadata, currentIndex, this.service.audioPlayer.playlistData.items.size(), null);
                this.service.updatePlaybackState(builder, -1, null, null);
            }
            AudioPlayerController audioPlayer = this.service.audioPlayer;
            // The playing item keeps the new metadata so that later state updates carry the
            // flipped rating.
            PlayingItem currentPlayingItem = audioPlayer.getCurrentPlayingItem();
            if (currentPlayingItem != null) {
                currentPlayingItem.setMetadata(metadata);
                Episode episode = currentPlayingItem.getEpisode();
                // The episode gets the pre-toggle value (hasHeart), and toggleLike then runs as a
                // job added to serviceJob.
                episode.setIsLike(hasHeart);
                AudioPlayerService audioPlayerService = this.service;
                audioPlayerService.serviceJob.add(audioPlayerService.episodeActionsLazy.getValue().toggleLike(episode, null));
            }
        } else if ("com.elrinix.app.podcast.audioplayer.auto.speed".equalsIgnoreCase(action)) {
            // Steps through the speed range using the player's live speed rather than any stored
            // value. For example, 1.0 becomes 1.1, and 2.95 becomes 3.05, which exceeds 3.0 and
            // wraps to 0.5.
            AudioPlayerController audioPlayer = this.service.audioPlayer;
            float currentSpeed = audioPlayer.player.getPlaybackParameters().speed;
            Logger4.debug("in callback: audio player speed is : %f", currentSpeed);
            // Steps the speed up by 0.1 and wraps back to 0.5 above 3.0
            float speed = currentSpeed + 0.1f;
            if (speed > 3.0f) {
                speed = 0.5f;
            }
            this.service.audioPlayer.player.setPlaybackSpeed(speed);
        } else if (Intrinsics.areEqual(action, "com.elrinix.app.podcast.custom_cmd_zen_play_pause")) {
            List<WhiteNoise> whiteNoises;
            WhiteNoise whiteNoise;
            List<WhiteNoise> whiteNoises2;
            WhiteNoise whiteNoise2;
            List<WhiteNoise> whiteNoises3;
            WhiteNoise whiteNoise3;
            String thirdMediaUrl = null;
            // A PresetMixedNoises under "zen_channel" starts a new mix, and its absence means
            // resume. "play_when_ready" defaults to true both when extras is null and when the key
            // is missing.
            PresetMixedNoises presetMixedNoises = extras != null ? (PresetMixedNoises) extras.getParcelable("zen_channel") : null;
            boolean playWhenReady = extras != null ? extras.getBoolean("play_when_ready", true) : true;
            Logger4.debug("zen channel: " + presetMixedNoises + ", playWhenReady = " + playWhenReady);
            // Reads the media URLs of the preset's first three noises, at indexes 0, 1 and 2. They
            // are used only for the log line below.
            String mediaUrl = (presetMixedNoises == null || (whiteNoises3 = presetMixedNoises.getWhiteNoises()) == null || (whiteNoise3 = whiteNoises3.get(0)) == null) ? null : whiteNoise3.getMediaUrl();
            String mediaUrl2 = (presetMixedNoises == null || (whiteNoises2 = presetMixedNoises.getWhiteNoises()) == null || (whiteNoise2 = whiteNoises2.get(1)) == null) ? null : whiteNoise2.getMediaUrl();
            if (!(presetMixedNoises == null || (whiteNoises = presetMixedNoises.getWhiteNoises()) == null || (whiteNoise = whiteNoises.get(2)) == null)) {
                thirdMediaUrl = whiteNoise.getMediaUrl();
            }
            Logger4.debug("zen channel 0: \n0:" + mediaUrl + "\n1:" + mediaUrl2 + "\n2:" + thirdMediaUrl);
            AudioPlayerService audioPlayerService = this.service;
            // Starting a preset closes the main audio player first, so podcast and zen audio do
            // not play together. Resuming leaves the main player as it is.
            if (presetMixedNoises != null) {
                audioPlayerService.closeAudioPlayer();
                this.service.getZenPlayerOrCreate().playPreset(presetMixedNoises, playWhenReady);
            } else {
                audioPlayerService.getZenPlayerOrCreate().resumePlayback();
            }
            // Foreground mode is entered with true for zen playback, whereas the episode paths
            // pass false. It is not entered when playWhenReady is false.
            if (playWhenReady) {
                this.service.startForegroundMode(true);
            }
        } else if (Intrinsics.areEqual(action, "com.elrinix.app.podcast.custom_cmd_zen_set_volume")) {
            // Sets the volume of one noise slot. Without extras it uses slot 0 at volume 100,
            // while extras missing a key give 0 for that key, as Bundle.getInt does.
            int playerIndex = extras != null ? extras.getInt("player_index") : 0;
            int playerVolume = extras != null ? extras.getInt("player_volume") : 100;
            this.service.getZenPlayerOrCreate().setNoiseVolume(playerIndex, playerVolume);
        } else if (Intrinsics.areEqual(action, "com.elrinix.app.podcast.custom_cmd_zen_set_timer")) {
            // timerValue is null only when extras is null. A missing key gives 0, and that 0 is
            // still passed to setTimer.
            Integer timerValue = extras != null ? extras.getInt("timer_value") : null;
            Logger4.debug("zen player timer value: " + timerValue);
            if (timerValue != null) {
                this.service.getZenPlayerOrCreate().setTimer(timerValue);
            }
        } else if (Intrinsics.areEqual(action, "com.elrinix.app.podcast.custom_cmd_zen_fade_out")) {
            // The fade-out flag defaults to false, both without extras and when the key is
            // missing.
            boolean fadeOut = false;
            if (extras != null) {
                fadeOut = extras.getBoolean("fade_out");
            }
            this.service.getZenPlayerOrCreate().setFadeOutAtEnd(fadeOut);
        }
    }

    /**
     * Handles only ACTION_MEDIA_BUTTON intents that carry a KEY_EVENT extra. Every other intent
     * goes to the superclass's default handling.
     */
    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        AudioPlayerService audioPlayerService = this.service;
        Logger4.debug("in callback: onMediaButtonEvent intent.getAction = %s,hasExtra = %b", intent.getAction(),
                intent.hasExtra("android.intent.extra.KEY_EVENT"));
        // Each guard below hands the intent back to the superclass rather than returning false, so
        // the default media-button handling still applies.
        if (intent.getAction() == null) {
            return super.onMediaButtonEvent(intent);
        }
        if (!"android.intent.action.MEDIA_BUTTON".equals(intent.getAction())) {
            return super.onMediaButtonEvent(intent);
        }
        if (!intent.hasExtra("android.intent.extra.KEY_EVENT")) {
            return super.onMediaButtonEvent(intent);
        }
        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        Logger4.debug("on media button event:key event=%s", keyEvent);
        // Only key-down events are acted on, so a single press is handled once. Key-up and null
        // events fall through to the superclass at the end.
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            Logger4.info("on media button event::keyEvent.getKeyCode() = %d", keyEvent.getKeyCode());
            int keyCode = keyEvent.getKeyCode();
            boolean handled = true;
            // All four toggle rather than forcing play
            // or pause.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                audioPlayerService.togglePlayPause();
            } else {
                // Previous and rewind keys move back within the current item by the service's
                // configurable skipBackwardMs. Next and fast-forward keys move forward by
                // skipForwardMs. Both are ignored while an ad is loading or when there is no
                // player.
                int keyCode2 = keyEvent.getKeyCode();
                // Both seek back
                // within the current item instead of changing items.
                if (keyCode2 == KeyEvent.KEYCODE_MEDIA_PREVIOUS || keyCode2 == KeyEvent.KEYCODE_MEDIA_REWIND) {
                    if (!(audioPlayerService.audioPlayer == null || audioPlayerService.getMAdManager().loading)) {
                        audioPlayerService.audioPlayer.seekBackward(audioPlayerService.skipBackwardMs);
                    }
                } else {
                    keyCode2 = keyEvent.getKeyCode();
                    // Both seek
                    // forward within the current item.
                    if (keyCode2 == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode2 == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                        if (!(audioPlayerService.audioPlayer == null || audioPlayerService.getMAdManager().loading)) {
                            audioPlayerService.audioPlayer.seekForward(audioPlayerService.skipForwardMs);
                        }
                    } else {
                        // Unrecognized keys report whatever the superclass returns; the recognized
                        // keys always report true, even when their seek was skipped.
                        handled = super.onMediaButtonEvent(intent);
                    }
                }
            }
            return handled;
        }
        // Reached for key-up events and for a null KeyEvent.
        return super.onMediaButtonEvent(intent);
    }

    /**
     * Runs one-off commands, some of which reply through resultReceiver. Unknown commands, and
     * get_sleep_timer without a receiver, do nothing.
     */
    @Override
    public final void onCommand(String command, Bundle extras, ResultReceiver resultReceiver) {
        Logger4.debug("on callback:command = %s", command);
        if ("com.elrinix.app.podcast.audioplayer.play_at_next".equals(command)) {
            // Queues the episode to play next, using a coroutine on the controller's scope. The
            // command is a no-op when "episode_id" is absent.
            if ((extras != null ? extras.getString("episode_id") : null) != null) {
                String episodeId = extras.getString("episode_id");
                AudioPlayerController audioPlayer = this.service.audioPlayer;
                TaskUtils.launch(audioPlayer.scope, null, null, new PlayAtNextCoroutine(audioPlayer, episodeId, null), 3);
            }
        } else if ("com.elrinix.app.podcast.audioplayer.get_playing_list".equals(command)) {
            // Collects the episode id of every playlist entry, in queue order. If an exception
            // occurs partway, the ids gathered so far are still sent.
            if (resultReceiver != null) {
                AudioPlayerController audioPlayer = this.service.audioPlayer;
                ArrayList<String> episodeIds = new ArrayList<>();
                ArrayList playlist = audioPlayer.playlist;
                try {
                    int size = playlist.size();
                    int i = 0;
                    while (i < size) {
                        Object item = playlist.get(i);
                        i++;
                        episodeIds.add(((PlayingItem) item).getEpisode().getId());
                    }
                } catch (Exception e) {
                    Logger4.error("error: " + e);
                }
                // The reply always uses result code 0, with the ids under "playing_episodes_ids".
                Bundle result = new Bundle();
                result.putStringArrayList("playing_episodes_ids", episodeIds);
                resultReceiver.send(0, result);
            }
        } else if ("com.elrinix.app.podcast.audioplayer.move_item".equals(command)) {
            // Reorders the queue from the "from" index to the "to" index. Missing keys default to
            // 0.
            if (extras != null) {
                int from = extras.getInt("from");
                this.service.audioPlayer.moveItem(from, extras.getInt("to"));
            }
        } else if ("com.elrinix.app.podcast.audioplayer.del_item".equals(command)) {
            if (extras != null) {
                // Each id is looked up again before its removal, so earlier removals cannot leave
                // a stale index. For example, removing ids at positions 1 and 3 in turn finds the
                // second one at position 2.
                String[] episodeIds = extras.getStringArray("episode_ids");
                Logger4.debug("episode ids array = %s", Arrays.toString(episodeIds));
                if (episodeIds != null) {
                    AudioPlayerController audioPlayer = this.service.audioPlayer;
                    ArrayList playlist = audioPlayer.playlist;
                    try {
                        for (String episodeId : episodeIds) {
                            try {
                                int indexOfEpisode = audioPlayer.indexOfEpisode(episodeId);
                                if (indexOfEpisode >= 0) {
                                    // The same index is removed from playlistData.items, the
                                    // playlist and the player, which keeps the three lists aligned
                                    // by position. An IllegalArgumentException skips only that id.
                                    audioPlayer.playlistData.items.remove(indexOfEpisode);
                                    playlist.remove(indexOfEpisode);
                                    audioPlayer.player.removeMediaItem(indexOfEpisode);
                                }
                            } catch (IllegalArgumentException e) {
                                Logger4.error("error: " + e);
                            }
                        }
                        // The session queue is republished once, after all removals.
                        audioPlayer.playerService.updateQueue(playlist);
                    } catch (Exception e) {
                        Logger4.error("error: " + e);
                    }
                }
                // The receiver is signalled even when "episode_ids" is null, so a caller waiting
                // on it is always answered when extras is present.
                if (resultReceiver != null) {
                    resultReceiver.send(0, null);
                }
            }
        } else if ("com.elrinix.app.podcast.audioplayer.play_index".equals(command)) {
            // Jumps straight to a queue index. A missing key defaults to index 0.
            if (extras != null) {
                int playIndex = extras.getInt("play_index");
                Logger4.debug("play index = %d", playIndex);
                this.service.audioPlayer.seekToIndex(playIndex);
            }
        } else if ("login_to_firebase_auth".equals(command)) {
            // Signs in through FirebaseAuthHelper only when TokenStorage holds a non-empty access
            // token for this service.
            if (!TextUtils.isEmpty(TokenStorage.getAccessToken(this.service))) {
                FirebaseAuthHelper.login(this.service);
            }
        } else if ("logout_to_firebase_auth".equals(command)) {
            FirebaseAuthHelper.logout();
        } else if ("com.elrinix.app.podcast.clear_cache".equals(command)) {
            // Cache clearing is delegated to the player controller.
            this.service.audioPlayer.clearCache();
        } else if ("com.elrinix.app.podcast.get_sleep_timer".equals(command) && resultReceiver != null) {
            // Returns the raw fields: "sleep_clock" is the deadline in epoch ms, or 0 when no
            // timer is set, and "sleep_selected" is the chosen minutes, or -1 after an explicit
            // cancel.
            Bundle result = new Bundle();
            result.putLong("sleep_clock", this.service.sleepClockStartTime);
            result.putLong("sleep_selected", this.service.sleepClockEndTime);
            resultReceiver.send(0, result);
        }
    }

    /**
     * Builds the list of episode ids to play and starts mediaId within it. Any zen playback is
     * closed first, so the two players do not overlap.
     */
    @Override
    public final void onPlayFromMediaId(String mediaId, Bundle extras) {
        Logger4.debug("in callback:onPlayFromMediaId: %s", mediaId);
        AudioPlayerService audioPlayerService = this.service;
        if (audioPlayerService.isZenPlaying()) {
            this.service.closeZenPlayer();
        }
        int index = 0;
        String[] ids = null;
        if (extras != null) {
            String parentId = extras.getString("parent_id");
            if (parentId != null) {
                // A tap in the auto playing-queue menu does not rebuild the queue. It searches the
                // current playlist in order for the matching episode id and seeks to that
                // position.
                if (parentId.equals("pb_auto_playing_queue")) {
                    Logger4.debug("parent id = %s, user click one item in Queue Menu", parentId);
                    if (!this.service.getMAdManager().loading) {
                        AudioPlayerController audioPlayer = this.service.audioPlayer;
                        Logger2 tree = Logger4.tree;
                        tree.tag("AP");
                        tree.log("skip to play item by media id: media id = ".concat(mediaId));
                        Iterator iterator = audioPlayer.playlist.iterator();
                        while (iterator.hasNext()) {
                            int nextIndex = index + 1;
                            if (Intrinsics.areEqual(((PlayingItem) iterator.next()).getEpisode().getId(), mediaId)) {
                                audioPlayer.seekToIndex(index);
                                return;
                            }
                            index = nextIndex;
                        }
                    }
                    // Returns without starting playback when the id is not found or an ad is
                    // loading.
                    return;
                }
                // For any other parent, the id list is taken, in order, from the browser's
                // download cache for that parent. An empty or missing cache entry leaves ids null.
                List items = (List) this.service.browserLazy.getValue().getDownloadCache().get(parentId);
                if (items != null && !items.isEmpty()) {
                    int size = items.size();
                    ids = new String[size];
                    for (int i = 0; i < size; i++) {
                        String itemMediaId = ((MediaBrowserCompat.MediaItem) items.get(i)).getMediaId();
                        ids[i] = itemMediaId;
                    }
                }
                Logger4.debug("parent id = %s, idsArray = %s", parentId, Arrays.toString(ids));
            } else {
                // Without a parent id, the list comes from "episode_ids", and the
                // downloaded-playlist flag is stored on the service for later playback.
                ids = extras.getStringArray("episode_ids");
                this.service.playlistDownloaded = extras.getBoolean("episode_is_downloaded", false);
                Logger4.debug("play from media id, episode ids = %s, downloaded playlist = %b", Arrays.toString(ids), this.service.playlistDownloaded);
            }
        }
        // When no list was found, the requested id becomes a one-item playlist. For example,
        // mediaId "x" gives ids ["x"].
        if (ids == null) {
            ids = new String[]{mediaId};
        }
        Logger4.debug("play from media id = %s, ids = %s", mediaId, Arrays.toString(ids));
        // Playback starts before foreground mode is entered, the same order onPlay uses.
        this.service.playEpisodes(mediaId, ids);
        this.service.startForegroundMode(false);
    }

    /**
     * An empty query continues or restores playback. Fixed voice phrases map onto transport
     * actions, and any other text runs a search coroutine on the player scope.
     */
    @Override
    public final void onPlayFromSearch(String query, Bundle extras) {
        Logger4.debug("in callback:onPlayFromSearch  query = %s,  extras = %s", query, extras);
        AudioPlayerService audioPlayerService = this.service;
        // getPlaybackState is dereferenced here without a null check, so the session must already
        // have a published state.
        if (TextUtils.isEmpty(query)) {
            int state = audioPlayerService.mediaSession.getController().getPlaybackState().getState();
            // States 2 and 3 are PlaybackStateCompat's STATE_PAUSED and STATE_PLAYING. In any
            // other state, such as stopped or none, the last play history is restored instead.
            if (state != 2 && state != 3) {
                audioPlayerService.restoreLastPlayHistory(true);
                return;
            }
            AudioPlayerController audioPlayer = audioPlayerService.audioPlayer;
            // An active player resumes. A task is first launched for the current media item, then
            // play is called, and foreground mode follows whether or not the player was active.
            if (audioPlayer.isPlayerActive()) {
                MediaItem currentMediaItem = audioPlayer.player.getCurrentMediaItem();
                if (currentMediaItem != null) {
                    TaskUtils.launch(audioPlayer.scope, null, null, new PodcastTaskContinuation(audioPlayer, currentMediaItem, null, 6), 3);
                }
                audioPlayer.player.play();
            }
            audioPlayerService.startForegroundMode(false);
            return;
        }
        // The phrases are matched ignoring case, and only these exact strings count. For example,
        // "Next Song" skips, but "next episode" falls through to the search.
        if ("next".equalsIgnoreCase(query) || "next song".equalsIgnoreCase(query)) {
            onSkipToNext();
        } else if ("previous".equalsIgnoreCase(query) || "previous song".equalsIgnoreCase(query)) {
            onSkipToPrevious();
        } else if ("pause".equalsIgnoreCase(query) || "pause music".equalsIgnoreCase(query)) {
            audioPlayerService.pausePlayback();
        } else if ("resume".equalsIgnoreCase(query) || "resume music".equalsIgnoreCase(query)) {
            audioPlayerService.startPlayback();
        } else if ("play".equalsIgnoreCase(query) || "play music".equalsIgnoreCase(query)) {
            audioPlayerService.startPlayback();
        } else {
            // Any unmatched text is handed to the service's search continuation, which runs
            // asynchronously.
            TaskUtils.launch(audioPlayerService.getPlayerScope(), null, null, new PodcastTaskContinuation(audioPlayerService, query, null, 8), 3);
        }
    }

    /**
     * Defers to the superclass and only logs the query, so preparing from a search starts nothing
     * here.
     */
    @Override
    public final void onPrepareFromSearch(String query, Bundle extras) {
        super.onPrepareFromSearch(query, extras);
        Logger4.debug("in callback:onPrepareFromSearch  query = %s,  extras = %s", query, extras);
    }

    /**
     * The service must be non-null, because every handler dereferences it without checking.
     */
    public MediaSessionCallback2(AudioPlayerService service) {
        this.service = service;
    }
}
