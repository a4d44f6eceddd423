package unnamed;

import android.app.Dialog;

/** Dialog helpers of the live room. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Dismisses a showing dialog; a dialog whose window is already gone is left as it is. */
    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                Logger4.error("dismiss dialog error: " + e);
            }
        }
    }
}
