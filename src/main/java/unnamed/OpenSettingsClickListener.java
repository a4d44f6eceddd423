/*
 * On click, opens this app's page in system settings, then dismisses the snackbar and, when
 * finishOnClick is set, finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Snackbar actionReporter;
    public final boolean finishOnClick;

    public OpenSettingsClickListener(Activity activity, Snackbar actionReporter, boolean z) {
        this.activity = activity;
        this.actionReporter = actionReporter;
        this.finishOnClick = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI is built from the activity's own package name, which selects the app
            // whose details are shown.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            // A failure to start settings is only logged, so the snackbar is still dismissed and
            // the finish step still runs.
            Logger4.log(StringConcat.join("go intent settings error = ", e));
        }
        this.actionReporter.dismiss();
        if (this.finishOnClick) {
            activity.finish();
        }
    }
}
