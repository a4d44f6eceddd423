/*
 * Dialog button handler for SettingsActivity whose mode chooses the action. Mode 0 shows a loading
 * indicator and starts a reactive job that runs on a worker thread and delivers to the main
 * thread. SettingsResultHandler variants 0, 1 and 2 serve as the per-item, success and error
 * steps, and the resulting subscription is registered with the activity. Any other mode cancels
 * the activity's pending subscription and dismisses the dialog.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.content.DialogInterface;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;

public final class SettingsClickListener2 implements android.content.DialogInterface.OnClickListener {

    public final int mode;
    public final SettingsActivity activity;

    public SettingsClickListener2(SettingsActivity settingsactivity, int i) {
        mode = i;
        activity = settingsactivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                int j = SettingsActivity.CLASS_INIT;
                activity.showLoading(R.string.loading);
                activity.addSubscription(new ReactiveStream(null).map(new Mapper(2)).onEach(new SettingsResultHandler(activity, 0)).runOn(SchedulerProvider.getInstance().worker).deliverOn(AndroidSchedulers.mainThread()).subscribe(new SettingsResultHandler(activity, 1), new SettingsResultHandler(activity, 2)));
                return;
            }
            default: {
                int j = SettingsActivity.CLASS_INIT;
                SubscriptionHandle subscription = activity.pendingSubscription;
                if (subscription != null) {
                    subscription.unsubscribe();
                    // Cleared after unsubscribing so a later press finds nothing left to cancel.
                    activity.pendingSubscription = null;
                }
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
