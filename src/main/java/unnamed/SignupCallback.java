package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrinix.app.podcast.ui.login.SignupActivity;

/**
 * Handles the result of a sign-up request for SignupActivity, with mode choosing between two
 * flows. On failure, both modes clear the password and confirmation fields and show the message;
 * mode 0 also clears the email. On success, both close the page if it is still open. Mode 0 then
 * sends a local login broadcast marked as a guest upgrade, and any other mode calls
 * loginHelper.sendLoginBroadcast after logging.
 */
public final class SignupCallback extends ApiCallback {
    public final SignupActivity activity;
    public final int mode;

    public SignupCallback(SignupActivity signUpActivity, Context appContext, int type) {
        super(appContext);
        this.mode = type;
        this.activity = signUpActivity;
    }

    @Override
    public final void onFailure(String str) {
        int mode = this.mode;
        SignupActivity signUpActivity = this.activity;
        switch (mode) {
            case 0:
                // Clearing the inputs makes the user enter them again before retrying.
                signUpActivity.binding.emailInput.setText("");
                signUpActivity.binding.passwordInput.setText("");
                signUpActivity.binding.confirmPasswordInput.setText("");
                signUpActivity.showError(str);
                return;
            default:
                Logger4.error("sign up failed: token = %s", str);
                signUpActivity.binding.passwordInput.setText("");
                signUpActivity.binding.confirmPasswordInput.setText("");
                signUpActivity.showError(str);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        SignupActivity signUpActivity = this.activity;
        switch (mode) {
            case 0:
                // The closed flag keeps the page from being closed twice when it was already shut.
                if (!signUpActivity.closed) {
                    signUpActivity.closePage();
                }
                // LocalBroadcastManager delivers only to receivers registered in this app process,
                // using loginHelper's activity as the context.
                LocalBroadcastManager instance = LocalBroadcastManager.getInstance(signUpActivity.loginHelper.activity);
                Intent intent = new Intent("com.elrinix.login.broadcast");
                // The is_guest_upgrade extra, set to true, lets receivers of this login broadcast
                // tell this flow apart.
                intent.putExtra("is_guest_upgrade", true);
                instance.sendBroadcast(intent);
                return;
            default:
                Logger4.debug("sign up success");
                if (!signUpActivity.closed) {
                    signUpActivity.closePage();
                }
                signUpActivity.loginHelper.sendLoginBroadcast();
                return;
        }
    }
}
