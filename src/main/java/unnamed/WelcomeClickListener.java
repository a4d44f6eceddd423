/*
 * Handles the welcome screen's buttons, with the action given at construction choosing the branch.
 * Actions 0 and 1 open SignupActivity and LoginActivity when a network connection exists. Action 2
 * launches activityLauncher with the default web client id. Any other action either finishes the
 * activity, when fromGuestSignup is set, or signs up a guest device. Each network-checking branch
 * shows a no-network toast instead when offline. Actions 2 and the guest sign-up show a loading
 * dialog and log an analytics event.
 */
package unnamed;

import android.widget.Toast;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.fcm.FcmMsgService;
import com.elrinix.app.podcast.ui.login.LoginActivity;
import com.elrinix.app.podcast.ui.login.SignupActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

public final class WelcomeClickListener implements View.OnClickListener {

    public final int action;
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WelcomeActivity activity = this.activity;
        switch (action) {
            case 0: {
                int flag = WelcomeActivity.DEFAULT_FLAG;
                if (AppUtils2.hasNetworkConnection(activity)) {
                    AppUtils2.startActivityWithAnimation(activity, new Intent(activity, SignupActivity.class));
                } else {
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.no_network));
                }
                return;
            }
            case 1: {
                int flag = WelcomeActivity.DEFAULT_FLAG;
                if (AppUtils2.hasNetworkConnection(activity)) {
                    AppUtils2.startActivityWithAnimation(activity, new Intent(activity, LoginActivity.class));
                } else {
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.no_network));
                }
                return;
            }
            case 2: {
                int flag = WelcomeActivity.DEFAULT_FLAG;
                if (!AppUtils2.hasNetworkConnection(activity)) {
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.no_network));
                } else {
                    // The launcher receives the web client id string as its input.
                    ActivityResultLauncher launcher = activity.activityLauncher;
                    String clientId = activity.getString(R.string.default_web_client_id);
                    launcher.launch(clientId);
                    // The dialog is stored on the activity and replaces any earlier dialog
                    // reference.
                    activity.dialog = DialogHelper.createLoadingDialog(activity);
                    FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                    // When analytics is null the event is skipped, but the launch has already
                    // happened.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("login_google", null);
                    }
                }
                return;
            }
            default:
                // When the screen was opened from guest sign-up, this only finishes it and starts
                // no second sign-up.
                if (activity.fromGuestSignup) {
                    activity.finish();
                } else {
                    String deviceId = AppUtils.getDeviceId(activity);
                    Object[] args = {deviceId};
                    Logger4.logWarning("android id = %s", args);
                    // This is set before the request starts, so it stays true even if the sign-up
                    // later fails.
                    activity.initialized = true;
                    AuthViewModel authViewModel = activity.getViewModel().getValue();
                    // The current state is read now and handed to ActionDispatcher together with
                    // the name Guest.
                    Object authState = authViewModel.state.getValue();
                    Application application = authViewModel.getApplication();
                    // This object is the callback shared by the doOnNext action and the final
                    // SwitchingSubscriber.
                    GuestSignupViewModel callback = new GuestSignupViewModel(authViewModel, application, 1);
                    // Arguments are positional, and their order must match guestSignup. The device
                    // id is read twice, once from the activity and once from the application. The
                    // call runs through SchedulerProvider's io scheduler, and the resulting
                    // subscription is registered with authViewModel.
                    // The token is saved for the "Guest" user before the result reaches the view model.
                    authViewModel.addDisposable(ApiClient.getApi().guestSignup(deviceId, "mobile_app", "android", FcmMsgService.getFcmToken(), PbConf.deviceModel, AppUtils.getDeviceId(application), "android", PbConf.osVersion, AppUtils.getCountryCode(application), AppUtils.getLanguageCode(application)).doOnNext(new ActionDispatcher(authState, "Guest", callback, 10)::call).subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe((Subscriber) new SwitchingSubscriber(callback, 2)));
                    // The dialog is created right after subscribing. Results are observed on the
                    // main thread and this click also runs there, so no result can arrive before
                    // the dialog exists.
                    activity.dialog = DialogHelper.createLoadingDialog(activity);
                    FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                    if (firebaseAnalytics != null) {
                        // The event is logged before the request outcome is known.
                        firebaseAnalytics.logEvent("login_guest", null);
                    }
                }
                return;
        }
    }
}
