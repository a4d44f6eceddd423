package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Yes of the cellular warning (AppUtils2.dialogWithOkCancel): from now on cellular streaming
 * (forStreaming) or cellular downloads are allowed, so the caller's retry does not ask again; then
 * the caller's listener runs.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final boolean forStreaming;
    public final Context context;
    public final DialogInterface.OnClickListener listener;

    public DownloadConfirmListener(boolean forStreaming, Context context, DialogInterface.OnClickListener listener) {
        this.forStreaming = forStreaming;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TokenStorage.putBoolean(context, forStreaming ? "allow_cellular_stream" : "allow_cellular", true);
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
