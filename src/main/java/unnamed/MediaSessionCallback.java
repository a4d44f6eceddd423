/*
 * Receives media controller callbacks and republishes each one through static live data fields on
 * MediaPlaybackManager, so observers can follow metadata, playback state and custom session
 * events. Named session events are dispatched by a string switch, and each case reads its own
 * bundle keys. A name that matches no case falls through to a warning. Some targets are updated
 * with setValue, which LiveData accepts only on the main thread; others use postValue, which works
 * from any thread and defers delivery.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.model.PresetMixedNoises;

public final class MediaSessionCallback extends MediaControllerCompat.Callback {
    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        Logger4.d("on metadata changed: " + mediaMetadataCompat);
        MediaPlaybackManager.mediaIdLiveData.postValue(mediaMetadataCompat);
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        PlaybackStateCompat playbackStateCompat2 = playbackStateCompat;
        if (playbackStateCompat2 != null) {
            Logger4.d("on  playback state changed: state = %s, error msg = %s", PlaybackStateUtils.getCompatStateName(playbackStateCompat2), playbackStateCompat.getErrorMessage());
        } else {
            Logger4.d("state = null!!");
        }
        // A state of STATE_NONE, STATE_STOPPED or STATE_ERROR clears the metadata to the empty
        // placeholder; a null state is posted as it is, without clearing.
        if ((playbackStateCompat2 != null && playbackStateCompat.getState() == PlaybackStateCompat.STATE_NONE) || ((playbackStateCompat2 != null && playbackStateCompat.getState() == PlaybackStateCompat.STATE_STOPPED) || (playbackStateCompat2 != null && playbackStateCompat.getState() == PlaybackStateCompat.STATE_ERROR))) {
            // setValue takes effect at once while the state below is only posted, so observers see
            // the cleared metadata before the new state.
            MediaPlaybackManager.mediaIdLiveData.setValue(EmptyMediaMetadata.emptyMetadata);
        }
        MediaPlaybackManager.playbackStateLiveData.postValue(playbackStateCompat2);
    }

    @Override
    public final void onSessionDestroyed() {
        super.onSessionDestroyed();
        LazyValue lazyValue = MediaPlaybackManager.dispatcher;
        // Destruction clears the controller live data by posting null.
        MediaPlaybackManager.controllerLiveData.postValue(null);
        Logger4.error("session has been destroyed!!!!");
    }

    @Override
    public final void onSessionEvent(String str, Bundle bundle) {
        PresetMixedNoises presetMixedNoises;
        if (str != null) {
            // The case labels are the String hash codes of the event names; equals is still
            // checked because different strings can share a hash, and a mismatch breaks out to the
            // warning.
            switch (str.hashCode()) {
                case -1469442262:
                    if (str.equals("zen_player_timer_value_changed")) {
                        if (bundle != null) {
                            // A bundle without timer_value yields 0 from getInt.
                            int i = bundle.getInt("timer_value");
                            Logger4.d(StringFormatter2.withInt(i, "zen player timer value changed: "));
                            MediaPlaybackManager.repeatModeLiveData.setValue(Integer.valueOf(i));
                            return;
                        }
                        return;
                    }
                    break;
                case -1405234072:
                    if (str.equals("player_smart_speed_changed")) {
                        // A null bundle posts null rather than false; the volume boost case below
                        // behaves the same way.
                        MediaPlaybackManager.positionLiveData.postValue(bundle != null ? Boolean.valueOf(bundle.getBoolean("enable")) : null);
                        return;
                    }
                    break;
                case -861477807:
                    if (str.equals("player_volume_boost_changed")) {
                        MediaPlaybackManager.durationLiveData.postValue(bundle != null ? Boolean.valueOf(bundle.getBoolean("enable")) : null);
                        return;
                    }
                    break;
                case -493607636:
                    if (str.equals("playing_chapters_changed")) {
                        EpisodeChapter episodeChapter = bundle != null ? (EpisodeChapter) bundle.getParcelable("episode_chapters") : null;
                        Logger4.d("chapters changed: %s", episodeChapter);
                        MediaPlaybackManager.bufferLiveData.setValue(episodeChapter);
                        return;
                    }
                    break;
                case -319459819:
                    if (str.equals("zen_playing_item_changed")) {
                        if (bundle == null) {
                            presetMixedNoises = null;
                        } else {
                            presetMixedNoises = (PresetMixedNoises) bundle.getParcelable("zen_channel");
                        }
                        if (presetMixedNoises != null) {
                            presetMixedNoises.logUrls();
                        }
                        MediaPlaybackManager.speedLiveData.setValue(presetMixedNoises);
                        return;
                    }
                    break;
                case 726276012:
                    if (str.equals("confirm_cellular_streaming")) {
                        // Shares queueLiveData with playlist_completed; the event name stored in
                        // SessionEvent2 tells the two apart.
                        MediaPlaybackManager.queueLiveData.postValue(new SessionEvent2(str, bundle));
                        return;
                    }
                    break;
                case 974819865:
                    if (str.equals("zen_playing_state_changed")) {
                        if (bundle != null) {
                            // Element i of playing_state sets statusFlags[i], so the array must be
                            // no longer than statusFlags, or indexing throws
                            // ArrayIndexOutOfBoundsException.
                            boolean[] playingStates = bundle.getBooleanArray("playing_state");
                            if (playingStates != null) {
                                int i2 = 0;
                                for (boolean valueOf : playingStates) {
                                    MediaPlaybackManager.statusFlags[i2].setValue(Boolean.valueOf(valueOf));
                                    i2++;
                                }
                            }
                        }
                        if (bundle != null) {
                            boolean z = bundle.getBoolean("zen_play_ended");
                            MutableLiveData mutableLiveData = MediaPlaybackManager.progressLiveData;
                            // The flag is set and then reset to false at once, acting as a
                            // one-shot pulse; active observers still see the true value because
                            // setValue dispatches synchronously.
                            mutableLiveData.setValue(Boolean.valueOf(z));
                            mutableLiveData.setValue(Boolean.FALSE);
                            return;
                        }
                        return;
                    }
                    break;
                case 1387337510:
                    if (str.equals("player_progress_event")) {
                        // Only this case guards against a failure while reading the parcelable;
                        // the exception is logged and nothing is posted.
                        try {
                            PlayerProgressEvent playerProgressEvent = bundle != null ? (PlayerProgressEvent) bundle.getParcelable("progress") : null;
                            MediaPlaybackManager.subtitleLiveData.postValue(playerProgressEvent);
                            return;
                        } catch (Exception e) {
                            Logger4.error(StringFormatter2.withError("player manger progress event error = ", e));
                            return;
                        }
                    }
                    break;
                case 1440076830:
                    if (str.equals("playlist_completed")) {
                        Logger4.d(StringFormatter2.withValue("playlist completed = ", bundle != null ? Boolean.valueOf(bundle.getBoolean("ended")) : null));
                        // Only a true ended flag posts the event; a null bundle or ended=false
                        // posts null instead.
                        if (bundle == null || !bundle.getBoolean("ended")) {
                            MediaPlaybackManager.queueLiveData.postValue((Object) null);
                            return;
                        } else {
                            MediaPlaybackManager.queueLiveData.postValue(new SessionEvent2(str, bundle));
                            return;
                        }
                    }
                    break;
                case 1794254702:
                    if (str.equals("premium_episode_event")) {
                        Logger4.d(StringFormatter2.withText("premium episode id = ", bundle != null ? bundle.getString("episode_id") : null));
                        // A null bundle posts null.
                        MediaPlaybackManager.loadingLiveData.postValue(bundle != null ? bundle.getString("episode_id") : null);
                        return;
                    }
                    break;
            }
        }
        Logger4.warn("Unknown session event!");
    }

    @Override
    public final void onSessionReady() {
        Logger4.d("session is ready");
    }
}
