/*
 * Handles failure of a reCAPTCHA token request by completing a shared TaskCompletionSource, so the
 * waiting Task finishes instead of staying pending. Type 0 logs the error and completes with a
 * result holding the literal NO_RECAPTCHA token. Any other type logs and completes with a result
 * built without setting a token, except that FirebaseAuthException codes ending in
 * UNAUTHORIZED_DOMAIN fail the task with the original exception.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.internal.zzb;

public final class RecaptchaFailureListener implements OnFailureListener {
    public final int type;
    public final TaskCompletionSource completionSource;

    public RecaptchaFailureListener(int type, TaskCompletionSource taskCompletionSource) {
        this.type = type;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onFailure(Exception exc) {
        int type = this.type;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        switch (type) {
            case 0:
                String message = exc.getMessage();
                Log.e(zzb.zzb(), "Failed to get reCAPTCHA enterprise token: " + message + "\n\n Failing open with a fake token.");
                RecaptchaResultBuilder builder = new RecaptchaResultBuilder(0);
                builder.token = "NO_RECAPTCHA";
                taskCompletionSource.setResult(builder.build());
                break;
            default:
                String message2 = exc.getMessage();
                Log.e(zzb.zzb(), "Failed to get reCAPTCHA token with error [" + message2 + "]- calling backend without app verification");
                // endsWith matches any error code with that suffix, including ones carrying a
                // prefix.
                if ((exc instanceof FirebaseAuthException) && ((FirebaseAuthException) exc).getErrorCode().endsWith("UNAUTHORIZED_DOMAIN")) {
                    // This is the only branch that passes the failure on to whoever waits on the
                    // task.
                    taskCompletionSource.setException(exc);
                    break;
                } else {
                    taskCompletionSource.setResult(new RecaptchaResultBuilder(0).build());
                    break;
                }
        }
    }
}
