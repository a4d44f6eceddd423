/*
 * Handles three settings switches chosen by type: 0 screen rotation, 1 ignoring audio focus
 * requests, and any other value the private-account toggle. Each persists a change only while the
 * button is pressed, so a checked state set from code is logged but not saved.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.view.View;
import android.widget.CompoundButton;

import com.elrinix.app.podcast.model.UserSettings;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import org.greenrobot.eventbus.EventBus;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int type = this.type;
        SettingsActivity activity = this.activity;
        switch (type) {
            case 0:
                Logger4.d(StringFormatter2.concat("allow rotation = ", isChecked));
                if (buttonView.isPressed()) {
                    TokenStorage.putBoolean(activity,
                            "allow_screen_rotation", isChecked);
                    EventBus.getDefault().post(new ScreenRotationEvent());
                }
                break;
            case 1:
                // The compare with the cached ignoreAudioFocus skips the write when the value is
                // unchanged.
                if (buttonView.isPressed() && isChecked != activity.ignoreAudioFocus) {
                    activity.ignoreAudioFocus = isChecked;
                    TokenStorage.putBoolean(activity,
                            "ignore_audiofocus_request", isChecked);
                }
                break;
            default:
                Logger4.d(StringFormatter2.concat("tbPrivate = ", isChecked));
                Logger4.d("server_notification_settings = " + isChecked);
                if (buttonView.isPressed()) {
                    // The setting is saved locally first and then read back as the value sent to
                    // the server, "yes" or "no".
                    UserSettings userSettings = UserSettingsRepository.loadUserSettings(activity);
                    userSettings.getSettings().setIs_private(isChecked ? "yes" : "no");
                    UserSettingsRepository.saveUserSettings(userSettings, activity);
                    String is_private = userSettings.getSettings().getIs_private();
                    // The spinner appears and the toggle is disabled before the update request is
                    // made.
                    activity.binding.pbLoading.setVisibility(View.VISIBLE);
                    activity.binding.togglePrivate.setEnabled(false);
                    DispatchingApiCallback callback = new DispatchingApiCallback(activity, activity, 16);
                    // The subscription is registered with the activity so its lifetime follows the
                    // activity's disposables.
                    activity.addDisposable(UserSettingsRepository.updateUserSettings2("is_private", is_private, callback));
                }
                break;
        }
    }
}
