package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.elrinix.app.podcast.R;

/** Tells the user once that the live room uses mobile data; released with the screen. */
public final class TrafficPromptHelper {
    public final Context context;
    public AlertDialog dialog;

    public TrafficPromptHelper(Context context) {
        this.context = context;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).setMessage(R.string.live_mobile_data_prompt)
                    .setPositiveButton(android.R.string.ok, null).create();
        }
        dialog.show();
    }

    public void release() {
        DialogUtils.dismissSafely(dialog);
        dialog = null;
    }
}
