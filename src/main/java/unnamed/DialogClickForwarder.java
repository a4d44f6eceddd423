package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button of AppUtils2's dialogs that hands the click to the caller's listener, when the
 * caller gave one. kind 0 is the confirm button, 1 the cancel button.
 */
public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogInterface.OnClickListener listener;

    public DialogClickForwarder(int kind, DialogInterface.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
