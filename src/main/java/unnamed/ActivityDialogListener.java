package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;

/**
 * The battery dialog's OK (kind 1): the system asks to let the app run unrestricted (or opens the
 * battery optimization list when it can't ask).
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public ActivityDialogListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(request);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }
}
