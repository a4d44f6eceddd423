/*
 * Keeps AudioPlayerService's cached playback settings in line with SharedPreferences. On each
 * change it logs the key, matches it case-insensitively against the known setting names and
 * reloads only that value into a service field; other keys change nothing. The audio-focus key
 * also reapplies the ExoPlayer audio attributes so the running player picks up the change.
 */
package unnamed;

import android.content.SharedPreferences;

import com.elrinix.app.podcast.player.AudioPlayerService;

public final class AudioPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AudioPlayerService service;

    public AudioPrefsListener(AudioPlayerService service) { this.service = service; }

    @Override
    public final void onSharedPreferenceChanged(
            SharedPreferences prefs, String key) {
        AudioPlayerService service = this.service;
        int i = AudioPlayerService.DEFAULT_ZERO;
        Logger4.debug("share preference changed: %s", key);
        if ("skb_value".equalsIgnoreCase(key)) {
            // Read from the prefs passed in; 30000 ms applies when the key has been removed, and
            // 15000 ms does likewise for the backward step below.
            service.skipForwardMs = prefs.getInt(key, 30000);
            return;
        }
        if ("skb_backward_value".equalsIgnoreCase(key)) {
            service.skipBackwardMs = prefs.getInt(key, 15000);
            return;
        }
        if ("smart_speed_enable".equalsIgnoreCase(key)) {
            // From here on, values are reread through TokenStorage with the service as context
            // rather than from prefs; each branch returns, so one event changes at most one
            // setting.
            service.smartSpeedEnabled = TokenStorage.getBoolean2(service, "smart_speed_enable", false);
            return;
        }
        if ("voice_boost_enable".equalsIgnoreCase(key)) {
            service.volumeBoostEnabled = TokenStorage.getBoolean2(service, "voice_boost_enable", false);
            return;
        }
        if ("playing_speed_value".equalsIgnoreCase(key)) {
            service.playingSpeed = TokenStorage.getSharedPrefs(service).getFloat("playing_speed_value", 1.0f);
            return;
        }
        if ("playing_speed_value_apply_all_episodes".equalsIgnoreCase(key)) {
            service.applySpeedToAllEpisodes = TokenStorage.getBoolean2(service, "playing_speed_value_apply_all_episodes", false);
            return;
        }
        if ("autoplay_next_settings".equalsIgnoreCase(key)) {
            service.autoPlayNextSetting = TokenStorage.getInt2(service, 0, "autoplay_next_settings");
            return;
        }
        if ("ignore_audiofocus_request".equalsIgnoreCase(key)) {
            boolean ignore = TokenStorage.getBoolean2(service, "ignore_audiofocus_request", false);
            AudioPlayerController ap = service.audioPlayer;
            Logger2 logger = Logger4.Companion;
            logger.setTag("AP");
            logger.info("ignore audio focus request: " + ignore);
            // The second argument turns ExoPlayer's own audio focus handling on, so it is !ignore;
            // the current attributes are passed back unchanged.
            ap.getExoPlayer().setAudioAttributes(ap.getExoPlayer().getAudioAttributes(), !ignore);
        }
    }
}
