/*
 * Forwards a dialog cancellation to its owner's handleCancel, without reading which dialog was
 * cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class OnCancelDialogListener implements DialogInterface.OnCancelListener {

    public final ActivityRef owner;

    public OnCancelDialogListener(ActivityRef activity) {
        this.owner = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.owner.handleCancel();
    }
}
