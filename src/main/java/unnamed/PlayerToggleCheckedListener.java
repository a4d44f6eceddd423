/*
 * Checked-change listener for two player switches, chosen by variant: 0 controls smart speed and
 * any other value controls voice boost. On a user tap it sends the new state to the media session
 * as a custom action with an "enable" flag. It also saves that state in TokenStorage under a
 * matching preference key.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.CompoundButton;

import com.elrinix.app.podcast.ui.player.PlayingActivity;

public final class PlayerToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final Context context;
    public final PlayerHolder playerHolder;

    public PlayerToggleCheckedListener(PlayerHolder playerHolder, Context context, int i) {
        this.variant = i;
        this.playerHolder = playerHolder;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (variant) {
            case 0:
                Logger4.d("on smart speed:checked=%b", Boolean.valueOf(z));
                // isPressed filters out programmatic setChecked calls, so those neither resend the
                // action nor rewrite the preference.
                if (compoundButton.isPressed()) {
                    PlayerHolder playerHolder = this.playerHolder;
                    if (playerHolder != null) {
                        // The holder must be a PlayerActivityHolder; any other PlayerHolder makes
                        // the cast throw.
                        PlayingActivity playingActivity = ((PlayerActivityHolder) playerHolder).activity;
                        MediaControllerCompat mediaController = playingActivity.mediaController;
                        // The action is skipped when the activity has no media controller or
                        // transport controls, but the preference below is still saved.
                        if (mediaController != null && mediaController.getTransportControls() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("enable", z);
                            playingActivity.mediaController.getTransportControls()
                                    .sendCustomAction("com.elrinix.app.podcast.audioplayer.smartspeed", bundle);
                        }
                    }
                    // Saved even when playerHolder is null or no action was sent.
                    TokenStorage.putBoolean(this.context, "smart_speed_enable", z);
                }
                return;
            default:
                // Same flow as smart speed, with the voice boost action and the voice_boost_enable
                // key.
                Logger4.d("on voice boost:checked=%b", Boolean.valueOf(z));
                if (compoundButton.isPressed()) {
                    PlayerHolder playerHolder2 = this.playerHolder;
                    if (playerHolder2 != null) {
                        PlayingActivity playingActivity2 = ((PlayerActivityHolder) playerHolder2).activity;
                        MediaControllerCompat mediaController2 = playingActivity2.mediaController;
                        if (mediaController2 != null && mediaController2.getTransportControls() != null) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putBoolean("enable", z);
                            playingActivity2.mediaController.getTransportControls()
                                    .sendCustomAction("com.elrinix.app.podcast.audioplayer.voiceboost", bundle2);
                        }
                    }
                    TokenStorage.putBoolean(this.context, "voice_boost_enable", z);
                }
                return;
        }
    }
}
