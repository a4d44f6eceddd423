/*
 * Adapts Play services task callbacks to a Firebase Database token completion listener. Each
 * callback is routed by kind to a helper on the App Check or the Auth token provider.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;

public final class TokenCompletionCallback implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final TokenProvider.GetTokenCompletionListener listener;

    public TokenCompletionCallback(TokenProvider.GetTokenCompletionListener getTokenCompletionListener, int i) {
        this.kind = i;
        this.listener = getTokenCompletionListener;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        // Kind 1 goes to the App Check provider helper, and every other kind goes to the Auth
        // provider helper.
        switch (this.kind) {
            case 1:
                AndroidAppCheckTokenProvider.a(this.listener, e);
                return;
            default:
                AndroidAuthTokenProvider.f(this.listener, e);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Kind 0 casts the result to AppCheckTokenResult, and other kinds cast it to
        // GetTokenResult. A result of the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                AndroidAppCheckTokenProvider.c(this.listener, (AppCheckTokenResult) obj);
                return;
            default:
                AndroidAuthTokenProvider.a(this.listener, (GetTokenResult) obj);
                return;
        }
    }
}
