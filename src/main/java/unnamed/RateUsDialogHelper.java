/*
 * Shows the rate-us prompt as an AlertDialog kept in one field, and stores when the prompt
 * happened along with a running counter.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.elrinix.app.podcast.R;

public final class RateUsDialogHelper {

    public AlertDialog dialog;

    public RateUsDialogHelper() {
    }

    public RateUsDialogHelper(int i) {
    }


    public static void recordRateUsPrompt(final Context context) {
        // A missing counter reads as -1, so the first call stores 0 and later calls store 1, 2 and
        // so on.
        final int cancelCount = AppUtils5.getMmkv(context)
                .getInt("cancel_rate_us_count", -1);
        TokenStorage.putLong(context, "rate_us_time", System.currentTimeMillis());
        AppUtils5.getMmkv(context)
                .putInt("cancel_rate_us_count", cancelCount + 1);
    }


    /**
     * Clearing the field after dismissing lets showDialog build a fresh dialog with the current
     * context.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * show dialog
     */
    public void showDialog(final Context context) {
        String title = context.getString(R.string.recommend_elrinix);
        String message = context.getString(R.string.if_youre_enjoying_elrinix);
        // Dismissing first keeps at most one prompt on screen when showDialog is called
        // repeatedly.
        dismissDialog();
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(R.string.later, new RateUsButtonListener(this, context, 0))
                    .setOnCancelListener(new CancelHandler(this, context))
                    .setPositiveButton(R.string.rate_5_stars, new RateUsButtonListener(this, context, 1))
                    .create();
        } else {
            dialog.setMessage(message);
        }
        // The dialog is cancelable, so back presses or outside touches dismiss it, and that path
        // goes through the CancelHandler set above.
        dialog.setCancelable(true);
        dialog.show();
    }
}
