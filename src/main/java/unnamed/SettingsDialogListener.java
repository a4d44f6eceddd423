/*
 * Runs the account deletion request off the main thread and acts on the reply on the main thread.
 * A loading indicator covers the request. A null reply, an error string in the reply and a thrown
 * failure each hide the indicator and show a toast. Only a reply with no error leads to the forced
 * logout. The subscription is registered with the activity through addDisposable.
 */
package unnamed;

import android.content.DialogInterface;

import android.widget.Toast;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The delete-account dialog's Delete (kind 0): the server deletes the account (me/deleteAccount),
 * then this device logs out as on a forced logout (data cleared, the welcome screen opens).
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsDialogListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoading(R.string.loading);
        // execute() runs the call synchronously inside fromCallable on the io scheduler; body() is
        // the parsed reply or null, and an exception from execute goes to the error callback
        // below.
        activity.addDisposable(Observable.fromCallable(() -> ApiClient.getService().reqDelAccount().execute().body())
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    activity.hideLoading();
                    // A null body, as Retrofit gives for an unsuccessful response, is reported as
                    // a network error.
                    if (result == null) {
                        AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.network_error_try_again));
                        return;
                    }
                    // A non-null error field carries the server's message, which is shown as is;
                    // the account stays logged in.
                    if (result.getError() != null) {
                        AppUtils2.showToast(activity, Toast.LENGTH_SHORT, result.getError());
                        return;
                    }
                    new AppEnvironment(activity).forceLogout();
                }, error -> {
                    // Thrown failures get the same generic toast as a null body.
                    activity.hideLoading();
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.network_error_try_again));
                }));
    }
}
