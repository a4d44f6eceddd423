/*
 * Saves the checked state of a per-key toggle button when it is clicked. Kind 0 writes a
 * new-episode download switch and any other kind a new-episode notification switch, both through
 * TokenStorage.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

import java.util.Arrays;

public final class SwitchToggleListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final String key;

    public SwitchToggleListener(Activity activity2, String key2, int kind2) {
        this.kind = kind2;
        this.activity = activity2;
        this.key = key2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ToggleButton toggleButton = (ToggleButton) view;
                // The state is saved only while the button reports isPressed(); a click that
                // arrives without a press leaves storage alone.
                if (toggleButton.isPressed()) {
                    // The key is built per show, e.g. key "42" gives
                    // "new_episode_download_switch_42".
                    String format = String.format("new_episode_download_switch_%s", Arrays.copyOf(new Object[]{this.key}, 1));
                    TokenStorage.putBoolean(this.activity, format, toggleButton.isChecked());
                    return;
                }
                return;
            default:
                ToggleButton toggleButton2 = (ToggleButton) view;
                if (toggleButton2.isPressed()) {
                    TokenStorage.putBoolean(this.activity, "new_episode_notification_switch_" + this.key, toggleButton2.isChecked());
                    return;
                }
                return;
        }
    }
}
