package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.elrinix.app.podcast.R;

/** The call-in banner's pending hide, shared so a new banner or a click can cancel it; app dialogs. */
public final class DialogHelper {
    public static Runnable dismissRunnable;

    private DialogHelper() {
    }

    /** The "open-relaxation" link of the home screen: opens the relaxation player. */
    public static void openRelaxation(Activity activity) {
        ZenPlayerLauncher.start(activity);
    }

    /** Tells the user that the online play history database could not be set up. */
    public static void showDatabaseInitFailedDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.firebase_db_initialization_failed)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Closes the dialog if there is one and it shows (the welcome screen's progress dialog). */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows a loading dialog that only the code dismisses (a spinner under "Loading") and returns it. */
    public static android.app.AlertDialog createLoadingDialog(Context context) {
        ProgressBar bar = new ProgressBar(context);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).setMessage(R.string.loading).setView(bar)
                .setCancelable(false).create();
        dialog.show();
        return dialog;
    }
}
