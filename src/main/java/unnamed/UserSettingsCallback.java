package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.UserSettings;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;

/**
 * The settings screen's request of the user's server settings (me/settings): they are kept
 * locally and the private-profile switch shows them; the spinner goes away either way.
 */
public final class UserSettingsCallback extends ApiCallback<UserSettings> {
    public final SettingsActivity activity;

    public UserSettingsCallback(SettingsActivity activity, android.content.Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserSettings settings) {
        activity.binding.pbLoading.setVisibility(View.GONE);
        if (settings == null || settings.getSettings() == null) {
            return;
        }
        UserSettingsRepository.saveUserSettings(settings, activity);
        activity.binding.togglePrivate.setChecked("yes".equals(settings.getSettings().getIs_private()));
    }

    @Override
    public void onFailure(String message) {
        activity.binding.pbLoading.setVisibility(View.GONE);
        Logger4.error("user settings: %s", message);
    }
}
