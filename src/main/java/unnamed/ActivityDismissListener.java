package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;

/**
 * The battery dialog closed (kind 1): the battery row stays only while the app is still not
 * exempt from battery optimizations.
 */
public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final SettingsActivity activity;
    public final int kind;

    public ActivityDismissListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int visibility = AppUtils.isIgnoringBatteryOptimizations2(activity) ? View.GONE : View.VISIBLE;
        activity.binding.llBatterySettings.setVisibility(visibility);
        activity.binding.dividerBatterySettings.setVisibility(visibility);
    }
}
