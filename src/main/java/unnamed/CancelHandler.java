/*
 * Runs one of four cancel actions, chosen by the classId given at construction, when a dialog is
 * cancelled, casting target to the type that action needs. Id 0 finishes a
 * CheckAndPaymentActivity. Id 1 unsubscribes a NewPdcActivity's subscription if it is still
 * active. Id 2 cancels the save task of the NewPdcActivity held by a MultiModeAsyncTask. Any other
 * id records a rate-us prompt for a Context. A target of the wrong type throws ClassCastException
 * only when the dialog is cancelled.
 */
package unnamed;

import rx.Subscription;
import android.os.AsyncTask;

import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;

public final class CancelHandler implements android.content.DialogInterface.OnCancelListener {

    // Selects which cancel action this listener runs on the target.
    public final int classId;
    public final Object target;

    public CancelHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * The helper argument is not stored; this constructor fixes id 3, so cancelling takes the
     * default branch with the context as target.
     */
    public CancelHandler(RateUsDialogHelper rateUsDialogHelper, android.content.Context context) {
        this.classId = 3;
        this.target = context;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(android.content.DialogInterface dialogInterface) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                CheckAndPaymentActivity checkAndPaymentActivity = (CheckAndPaymentActivity) obj;
                checkAndPaymentActivity.finish();
                return;
            case 1:
                NewPdcActivity newPdcActivity = (NewPdcActivity) obj;
                Subscription subscription = newPdcActivity.subscription;
                if (subscription != null && !subscription.isUnsubscribed()) {
                    newPdcActivity.subscription.unsubscribe();
                    return;
                }
                return;
            case 2:
                AsyncTask asyncTask = ((NewPdcActivity) ((MultiModeAsyncTask) obj).target).saveTask;
                // With no save task started there is nothing to cancel; true lets a running task
                // be interrupted.
                if (asyncTask != null) {
                    asyncTask.cancel(true);
                    return;
                }
                return;
            default:
                RateUsDialogHelper.recordRateUsPrompt((android.content.Context) obj);
                return;
        }
    }
}
