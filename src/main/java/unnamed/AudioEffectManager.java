package unnamed;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import io.agora.rtc2.IAudioEffectManager;

/**
 * The host's sound effects in the live room: checked when the room opens (the effect list then
 * reloads), and all stopped when the room's screen is destroyed.
 */
public final class AudioEffectManager {
    public final LiveAudioActivity activity;

    public AudioEffectManager(LiveAudioActivity activity) {
        this.activity = activity;
    }

    public void checkAudioEffect() {
        if (activity.isHost) {
            activity.mVM.effectsRefreshData.setValue(Boolean.TRUE);
        }
    }

    public void deInitAudioEffect() {
        LiveRoomManager manager = activity.mVM != null ? activity.mVM.getRoomManager() : null;
        IAudioEffectManager effects = manager != null ? manager.audioEffectManager : null;
        if (effects != null) {
            effects.stopAllEffects();
        }
    }
}
