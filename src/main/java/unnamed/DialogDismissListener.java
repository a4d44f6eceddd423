/*
 * When a LiveItemDetailsDialog is dismissed, this empties and destroys its description view, then
 * quietly unsubscribes its detail and load subscriptions so that no pending work outlives the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final LiveItemDetailsDialog dialog;

    public DialogDismissListener(LiveItemDetailsDialog liveItemDetailsDialog) {
        this.dialog = liveItemDetailsDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LiveItemDetailsDialog liveItemDetailsDialog = this.dialog;
        liveItemDetailsDialog.descriptionView.removeAllViews();
        liveItemDetailsDialog.descriptionView.destroy();
        TaskUtils.unsubscribeQuietly(liveItemDetailsDialog.detailSubscription);
        TaskUtils.unsubscribeQuietly(liveItemDetailsDialog.loadSubscription);
    }
}
