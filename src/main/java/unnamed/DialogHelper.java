package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.elrinix.app.podcast.R;

/** The call-in banner's pending hide, shared so a new banner or a click can cancel it. */
public final class DialogHelper {
    public static Runnable dismissRunnable;

    private DialogHelper() {
    }

    /** Shows a loading dialog that only the code dismisses (a spinner under "Loading") and returns it. */
    public static AlertDialog createLoadingDialog(Context context) {
        ProgressBar bar = new ProgressBar(context);
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(R.string.loading).setView(bar)
                .setCancelable(false).create();
        dialog.show();
        return dialog;
    }
}
