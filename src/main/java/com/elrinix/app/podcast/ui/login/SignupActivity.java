package com.elrinix.app.podcast.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.elrinix.app.podcast.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import unnamed.ActivitySignupBinding;
import unnamed.BaseThemedActivity;
import unnamed.EventReceiver;
import unnamed.LoginBroadcastHelper;
import unnamed.SignupClickListener;
import unnamed.TokenStorage;

/**
 * Sign up by email, or upgrade a guest account in place. The rules and the request are in
 * SignupClickListener, the answers in SignupCallback; a login broadcast (from this screen or
 * another) closes it.
 */
public class SignupActivity extends BaseThemedActivity {
    public ActivitySignupBinding binding;
    /** Guests are upgraded (users/guestUpgrade) instead of signed up. */
    public boolean isGuest;
    /** Set once closePage has run, so the page is not closed twice. */
    public boolean closed;
    public LoginBroadcastHelper loginHelper;
    /** The screen's requests (rx), unsubscribed when it closes. */
    private final CompositeSubscription requests = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGuest = TokenStorage.isGuestUser(this);
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivCancel.setOnClickListener(new SignupClickListener(this, 0));
        binding.tvLogin.setOnClickListener(new SignupClickListener(this, 1));
        binding.btnSubmit.setOnClickListener(new SignupClickListener(this, 2));
        // A guest already has an account: the login link is for other users only.
        binding.tvLogin.setVisibility(isGuest ? View.GONE : View.VISIBLE);
        loginHelper = new LoginBroadcastHelper(this, new EventReceiver(5, this, false));
        loginHelper.register();
    }

    @Override
    protected void onDestroy() {
        loginHelper.unregister();
        requests.unsubscribe();
        super.onDestroy();
    }

    /**
     * Leaves the page after a successful sign-up: a new user picks topics first; an upgraded
     * guest goes back to where it came from.
     */
    public void closePage() {
        closed = true;
        if (!isGuest) {
            Intent intent = new Intent(this, PodcastForYouActivity.class);
            intent.putExtra("from", "select_topics");
            intent.putExtra("redirect_to", "");
            startActivity(intent);
        }
        finish();
    }

    /** A check that failed before anything was sent. */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The server's answer to a failed sign-up. */
    public void showError(String message) {
        showMessageDialog(message == null ? getString(R.string.network_error_try_again) : message);
    }

    public void addDisposable(Subscription request) {
        requests.add(request);
    }
}
