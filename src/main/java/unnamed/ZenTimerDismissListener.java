/*
 * When the zen player's timer dialog closes, clears the activity's dialog reference, refreshes its
 * timer state, then saves and forwards the chosen settings. The selected timer radio button's tag
 * gives the timeout in minutes; it is stored under zen_player_timeout and sent as a custom
 * playback action. The fade switch's state is stored and sent the same way. Either holder may be
 * empty, and each setting is saved and sent only when its view is present.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;

public final class ZenTimerDismissListener implements DialogInterface.OnDismissListener {
    public final ZenPlayingActivity activity;
    public final Ref.ObjectRef fadeHolder;
    public final Ref.ObjectRef timerHolder;

    public ZenTimerDismissListener(ZenPlayingActivity activity, Ref.ObjectRef timerHolder, Ref.ObjectRef fadeHolder) {
        this.activity = activity;
        this.timerHolder = timerHolder;
        this.fadeHolder = fadeHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.timerDialog = null;
        activity.updateTimerState();

        RadioButton timerRadio = (RadioButton) timerHolder.element;
        if (timerRadio != null) {
            Object obj = timerRadio.getTag();
            // A tag that isn't a String counts as none and gives a timeout of 0, while "30" gives
            // 30 minutes; a non-numeric tag makes parseInt throw NumberFormatException.
            String tag = obj instanceof String ? (String) obj : null;
            Logger4.d(StringFormatter2.concat("radio tag = ", tag));
            int timeoutMinutes = 0;
            if (tag != null) {
                timeoutMinutes = Integer.parseInt(tag);
            }
            AppUtils5.getMmkv(activity).putInt("zen_player_timeout", timeoutMinutes);

            Bundle action = new Bundle();
            action.putInt("timer_value", timeoutMinutes);
            MediaPlaybackManager.sendCustomAction("com.elrinix.app.podcast.custom_cmd_zen_set_timer", action);
        }

        CompoundButton fadeSwitch = (CompoundButton) fadeHolder.element;
        if (fadeSwitch != null) {
            boolean isChecked = fadeSwitch.isChecked();
            AppUtils5.getMmkv(activity).putBoolean("relaxation_fade_out", isChecked);

            Bundle action = new Bundle();
            action.putBoolean("fade_out", isChecked);
            MediaPlaybackManager.sendCustomAction("com.elrinix.app.podcast.custom_cmd_zen_fade_out", action);
        }
    }
}
