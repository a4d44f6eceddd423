package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * A podcast row's new-episode notification switch: a change the user makes is stored under
 * "new_episode_notification_switch_" and the podcast id the button is tagged with.
 */
public final class NotifyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;

    public NotifyToggleListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Rows are rebound with stored states; only a press by the user is saved.
        if (button.isPressed() && button.getTag() != null) {
            TokenStorage.putBoolean(context, "new_episode_notification_switch_" + button.getTag(), isChecked);
        }
    }
}
