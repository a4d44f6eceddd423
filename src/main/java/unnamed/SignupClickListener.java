/*
 * Handles three signup-screen buttons chosen by type: 0 closes the screen with a close transition,
 * 1 opens the login screen with a slide-in animation, and any other value validates the form and
 * submits it. Submission upgrades a guest account when the activity is in guest mode and otherwise
 * creates a new account with device, locale and push-token details, running the request on the io
 * scheduler and delivering results on the main thread.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.fcm.FcmMsgService;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.login.LoginActivity;
import com.elrinix.app.podcast.ui.login.SignupActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SignupClickListener implements View.OnClickListener {

    public final int type;
    public final SignupActivity activity;

    public SignupClickListener(SignupActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int type = this.type;
        SignupActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.finish();
                ActivityTransitions.applyCloseTransition(activity);
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
                return;
            }
            default: {
                String email = activity.binding.emailInput.getText().toString();
                String password = activity.binding.passwordInput.getText().toString();
                String nickname = activity.binding.nicknameInput.getText().toString();
                // Checks run in the order email, password, nickname, so the user sees only the
                // first failing message.
                if (!AppUtils2.isValidEmail(email)) {
                    activity.showMessage(activity.getString(R.string.enter_your_email));
                } else {
                    // the password needs at least 8 characters with a digit and a letter
                    if (!TextUtils.isEmpty(password) && password.length() >= 8) {
                        // matches() needs the whole string to match, so the surrounding .* lets
                        // the digit or letter sit anywhere, and only ASCII letters count:
                        // "abc12345" passes both, while "abcdefgh" has no digit and ends with the
                        // password message.
                        Matcher digitMatcher = Pattern.compile(".*\\d+.*").matcher(password);
                        Matcher letterMatcher = Pattern.compile(".*([a-zA-Z]+).*").matcher(password);
                        if (digitMatcher.matches() && letterMatcher.matches()) {
                            // A nickname of 3 characters or fewer is rejected here, returning
                            // before any request or analytics event.
                            if (TextUtils.isEmpty(nickname) || nickname.length() < 4) {
                                activity.showMessage(activity.getString(R.string.signup_nickname_check));
                                return;
                            }
                            if (activity.isGuest) {
                                SignupCallback callback = new SignupCallback(activity, activity, 0);
                                Observable<CommonBean> observable = ApiClient.getService().guestUpgrade(email, password, nickname);
                                Observable scheduled = observable.subscribeOn(SchedulerProvider.getInstance().io)
                                        .observeOn(AndroidSchedulers.mainThread());
                                // Guest upgrade results go straight to the observer, with the
                                // email passed along to its consumer.
                                activity.addDisposable(scheduled.subscribe(new ResultObserver(new SwitchConsumer(12, callback, email), activity, 0)));
                            } else {
                                SignupCallback callback = new SignupCallback(activity, activity, 1);
                                String fcmToken = FcmMsgService.getFcmToken();
                                String deviceId = AppUtils.getDeviceId(activity);
                                String deviceName = PbConf.deviceModel;
                                Observable<TokenInfo> observable = ApiClient.getService()
                                        .signup(email, password, nickname, "mobile_app", "android", fcmToken, deviceName,
                                                deviceId, "android", PbConf.osVersion, AppUtils.getCountryCode(activity), AppUtils.getLanguageCode(activity));
                                // doOnNext runs its consumer on each emitted TokenInfo before the
                                // subscriber's own consumer sees it.
                                Observable scheduled = observable.subscribeOn(SchedulerProvider.getInstance().io)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext(new SwitchConsumer(11, callback, email));
                                activity.addDisposable(scheduled.subscribe(new ResultObserver(new SwitchConsumer(3, callback, null), activity, 0)));
                            }
                            // The event is logged once the request has been started, not when it
                            // succeeds, and only when the analytics instance exists.
                            FirebaseAnalytics analytics = GeneralUtils.analytics;
                            if (analytics != null) {
                                analytics.logEvent("signup_email", null);
                            }
                            return;
                        }
                    }
                    // Reached when the password is empty, shorter than 8 characters, or lacks a
                    // digit or a letter.
                    activity.showMessage(activity.getString(R.string.signup_pwd_check));
                }
                return;
            }
        }
    }
}
