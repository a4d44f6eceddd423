package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in for the welcome screen: the input is the web client id the ID token is asked
 * for (with the e-mail), the result the sign-in task; a cancelled sign-in gives a failed task.
 */
public final class ActivityContract extends ActivityResultContract<String, Task<GoogleSignInAccount>> {
    @Override
    public Intent createIntent(Context context, String webClientId) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(context, options).getSignInIntent();
    }

    @Override
    public Task<GoogleSignInAccount> parseResult(int resultCode, Intent intent) {
        return GoogleSignIn.getSignedInAccountFromIntent(intent);
    }
}
