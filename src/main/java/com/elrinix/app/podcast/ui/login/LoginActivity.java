package com.elrinix.app.podcast.ui.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.fcm.FcmMsgService;
import com.elrinix.app.podcast.model.TokenInfo;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import butterknife.ButterKnife;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import unnamed.ApiClient;
import unnamed.AppBroadcastReceiver;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BaseThemedActivity;
import unnamed.LoginBroadcastHelper;
import unnamed.LoginCallback;
import unnamed.ResultObserver;
import unnamed.SchedulerProvider;
import unnamed.SwitchConsumer;
import unnamed.TokenStorage;

/**
 * Log in by email (users/login); links to single sign-on, Twitter and the forgotten-password page.
 * Views and clicks are bound by LoginActivity_ViewBinding; the answer goes to LoginCallback. A
 * login broadcast (sent here after a login, or by the other login screens) closes it.
 */
public class LoginActivity extends BaseThemedActivity {
    public EditText etEmail;
    public EditText etPwd;
    public TwitterLoginButton ttLoginBtn;
    /** Shown while the request runs; LoginCallback dismisses it on success, onLoginFailed otherwise. */
    public Dialog loadingDialog;
    /** Whether the user has picked topics; if not, a login goes to the topic pick first. */
    public boolean topicsSelected;
    /** When set, a login only closes the page (no screen is opened). */
    public boolean skipRedirect;
    public LoginBroadcastHelper loginHelper;
    /** The screen's requests (rx), unsubscribed when it closes. */
    private final CompositeSubscription requests = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.activity_login, null, false));
        ButterKnife.bind(this);
        ttLoginBtn.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken token = result.data.getAuthToken();
                logIn(ApiClient.getService().twitterSignup(token.token, token.secret, "mobile_app",
                        AppUtils.getCountryCode(LoginActivity.this), "", "", "android", FcmMsgService.getFcmToken(),
                        AppUtils.getDeviceId(LoginActivity.this), "android", PbConf.osVersion, PbConf.deviceModel),
                        result.data.getUserName());
            }

            @Override
            public void failure(TwitterException exception) {
                onLoginFailed(null);
            }
        });
        topicsSelected = TokenStorage.getBoolean(this, "podcast_for_you", false);
        loginHelper = new LoginBroadcastHelper(this, new AppBroadcastReceiver(this, 2));
        loginHelper.register();
    }

    @Override
    protected void onDestroy() {
        loginHelper.unregister();
        requests.unsubscribe();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void onSubmit(View view) {
        String email = etEmail.getText().toString().trim();
        String password = etPwd.getText().toString();
        if (!AppUtils2.isValidEmail(email)) {
            Toast.makeText(this, R.string.enter_your_email, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.enter_your_pwd, Toast.LENGTH_SHORT).show();
            return;
        }
        logIn(ApiClient.getService()
                .login(email, password, "mobile_app", "android", FcmMsgService.getFcmToken(), PbConf.deviceModel,
                        AppUtils.getDeviceId(this), "android", PbConf.osVersion, AppUtils.getCountryCode(this),
                        AppUtils.getLanguageCode(this)), email);
    }

    /** Sends a log-in request; its token is kept for userName and the screen goes on (LoginCallback). */
    private void logIn(Observable<TokenInfo> request, String userName) {
        loadingDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, false);
        LoginCallback callback = new LoginCallback(this, this);
        addDisposable(request
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new SwitchConsumer(11, callback, userName))
                .doOnNext(token -> {
                    // The other login screens and the welcome screen close on this broadcast.
                    if (token.getAccess_token() != null) {
                        loginHelper.sendLoginBroadcast();
                    }
                })
                .subscribe(new ResultObserver(new SwitchConsumer(3, callback, null), this, 1)));
    }

    public void onLoginFailed(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        etPwd.setText("");
        showMessageDialog(error == null ? getString(R.string.login_failed) : error);
    }

    public void onCancel(View view) {
        finish();
    }

    public void onForgetPasswordClicked(View view) {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    public void ssoLogin(View view) {
        startActivity(new Intent(this, SSOLoginActivity.class));
    }

    /** The Twitter button runs Twitter's own sign-in; its session's token and secret log in (users/twitterLogin). */
    public void twitterLogin(View view) {
        ttLoginBtn.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ttLoginBtn.onActivityResult(requestCode, resultCode, data);
    }

    public void addDisposable(Subscription request) {
        requests.add(request);
    }
}
