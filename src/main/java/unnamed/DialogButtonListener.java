/*
 * Routes a dialog button click to the ViewLifecycleCallbacks it was built with, choosing confirm
 * or cancel from the index fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A confirm dialog's button: which 0 (positive) confirms, 1 (negative) cancels, through the
 * dialog's ViewLifecycleCallbacks.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ViewLifecycleCallbacks callbacks;
    public final int which;

    public DialogButtonListener(ViewLifecycleCallbacks callbacks, int which) {
        this.callbacks = callbacks;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        // The stored index decides, not the button argument Android passes, so any value other
        // than 0 counts as cancel.
        if (this.which == 0) {
            this.callbacks.onConfirm();
        } else {
            this.callbacks.onCancel();
        }
    }
}
