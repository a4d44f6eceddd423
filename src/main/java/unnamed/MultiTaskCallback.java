/*
 * Serves three unrelated callbacks through one object: window-inset changes for a keyboard-aware
 * handler, completion of a Task that cancels a scheduled future, and the result of a Google
 * sign-in activity on the welcome screen. None of these methods reads type, so the target's
 * runtime class must match whichever interface the framework calls, or the cast fails with
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import android.widget.Toast;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public final class MultiTaskCallback implements OnApplyWindowInsetsListener, ActivityResultCallback, OnCompleteListener {

    public final int type;
    /**
     * Cast to KeyboardInsetsHandler, ScheduledFuture or WelcomeActivity depending on which
     * callback runs.
     */
    public final Object target;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        KeyboardInsetsHandler handler = (KeyboardInsetsHandler) this.target;
        boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        int keyboardHeight = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        Insets systemBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Top padding is forced to 0, so only the left, right and bottom bars push the content
        // inward.
        view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
        handler.onKeyboardChanged(keyboardHeight, systemBars.bottom, visible);
        Logger4.d("is keyboard visible: " + visible + ", systemBars.top = " + systemBars.top + ", systemBars.bottom = " + systemBars.bottom + ", keyBoardHeight = " + keyboardHeight);
        handler.applySystemBars(systemBars);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override
    public void onComplete(Task task) {
        // Cancels the scheduled future without interrupting a run in progress.
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public void onActivityResult(Object obj) {
        WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
        Task<?> task = (Task<?>) obj;
        int defaultMode = WelcomeActivity.DEFAULT_FLAG;
        Logger4.d("google login on activity result: %s", task);
        if (task != null) {
            Logger4.d("handleSignInResult: %s ", task);
            if (task.isSuccessful()) {
                try {
                    GoogleSignInAccount result = (GoogleSignInAccount) task.getResult(ApiException.class);
                    // Only whether an ID token exists is logged; its value is masked.
                    Logger4.d("acct id token = %s", result.getIdToken() == null ? null : "***");
                    Logger4.d("acct display name = %s", result.getDisplayName());
                    Logger4.d("acct email = %s", result.getEmail());
                    Logger4.d("acct photo url = %s", result.getPhotoUrl());
                    AuthViewModel value = welcomeActivity.getViewModel().getValue();
                    String email = result.getEmail();
                    // A missing email or ID token throws NullPointerException here, which the
                    // ApiException handler below does not catch.
                    Objects.requireNonNull(email);
                    String idToken = result.getIdToken();
                    Objects.requireNonNull(idToken);
                    // On success the dialog is not dismissed here, so it stays up while sign-up
                    // runs.
                    value.signUp(email, idToken);
                } catch (ApiException e) {
                    Logger4.error("error: %s", e);
                    AppUtils2.showToast(welcomeActivity, Toast.LENGTH_SHORT, e.getLocalizedMessage());
                    DialogUtils.dismissSafely(welcomeActivity.dialog);
                }
            } else {
                DialogUtils.dismissSafely(welcomeActivity.dialog);
                // This branch expects a failed task to carry an exception, whose localized message
                // becomes the toast text.
                Exception exception = task.getException();
                AppUtils2.showToast(welcomeActivity, Toast.LENGTH_SHORT, exception.getLocalizedMessage());
            }
        } else {
            DialogUtils.dismissSafely(welcomeActivity.dialog);
            // With no task at all, a generic login-failed string is shown instead.
            AppUtils2.showToast(welcomeActivity, Toast.LENGTH_SHORT, welcomeActivity.getString(R.string.login_failed));
        }
    }

    public MultiTaskCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
