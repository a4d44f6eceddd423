/*
 * Builds a horizontal row of a spinner and a message in code, wraps it in an AlertDialog and shows
 * it at once; create does exactly the same, and dismiss closes a dialog only while it is showing.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/** A shown, non-cancelable dialog with a spinner and a message, for work the user waits on. */
public final class ProgressDialogFactory {
    private ProgressDialogFactory() {
    }

    public static AlertDialog show(Context context, String message) {
        // Twenty density-independent pixels converted to pixels: at density 2.0 this is 40 px; the
        // int cast drops any fraction, so 1.5 × 20 gives 30.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog create(Context context, String message) {
        return show(context, message);
    }

    public static void dismiss(AlertDialog dialog) {
        // A null or already closed dialog is left alone, so calling dismiss twice does nothing the
        // second time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
