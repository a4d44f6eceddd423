/*
 * Turns a slider position into a playback speed and applies it along one of two paths, chosen by
 * the constructor that built the listener. Every change updates the speed label. Only user drags
 * go further: either to the SpeedCallback, or to the saved preference and the now-playing
 * activity's media controller. Each constructor leaves the other path's fields null, and
 * onProgressChanged tests them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrinix.app.podcast.ui.player.PlayingActivity;

/**
 * The speed panels' slider: progress p is the speed p / 10 + 0.5, shown as "1.2x". A user drag on
 * the now-playing panel is stored and sent to the player; on the video player it goes to the
 * callback.
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ScopeBuilder panel;
    public final PlayerHolder playerHolder;
    public final Context context;
    public final SpeedCallback callback;

    public SpeedSeekBarListener(ScopeBuilder panel, PlayerHolder playerHolder, Context context) {
        this.panel = panel;
        this.playerHolder = playerHolder;
        this.context = context;
        this.callback = null;
    }

    public SpeedSeekBarListener(ScopeBuilder panel, SpeedCallback callback) {
        this.panel = panel;
        this.playerHolder = null;
        this.context = null;
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 5 gives 5 / 10 + 0.5 = 1.0, shown as "1.0x", and progress 0 gives
        // 0.5.
        float speed = progress / 10.0f + 0.5f;
        // A panel with a binding shows the value in that binding's tvOthersName; a panel without
        // one uses valueView.
        Object label = panel.binding != null ? ((FanClubJoinMessageBinding) panel.binding).tvOthersName : panel.valueView;
        ((TextView) label).setText(speed + "x");
        // Progress set in code only updates the label.
        if (!fromUser) {
            return;
        }
        // The video player's listener hands over the raw progress, and the callback applies the
        // same formula again.
        if (callback != null) {
            callback.onSpeedChanged(progress);
            return;
        }
        TokenStorage.getPreferences(context).edit().putFloat("playing_speed_value", speed).apply();
        if (playerHolder != null) {
            PlayingActivity activity = ((PlayerActivityHolder) playerHolder).activity;
            // The speed is kept on the activity as lastProgress even when no controller is
            // connected.
            activity.lastProgress = speed;
            MediaControllerCompat controller = activity.mediaController;
            // With no controller or no transport controls, the speed is saved and kept but not
            // sent now.
            if (controller != null && controller.getTransportControls() != null) {
                Bundle bundle = new Bundle();
                bundle.putFloat("speed", speed);
                controller.getTransportControls().sendCustomAction("com.elrinix.app.podcast.audioplayer.speed.value", bundle);
            }
        }
    }

    /**
     * Only progress changes matter, so touch start and stop do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
