/*
 * On success, builds a result from the delivered string with a TokenResultBuilder and completes
 * the TaskCompletionSource with it. Type 0 stores the string as secondaryToken, and any other type
 * stores it as token. The built object is cast to zzj, so if build returns another type, setResult
 * is never reached.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zzj;

public final class TokenSuccessListener implements OnSuccessListener {
    public final int type;
    public final TaskCompletionSource source;

    public TokenSuccessListener(int i, TaskCompletionSource taskCompletionSource) {
        this.type = i;
        this.source = taskCompletionSource;
    }

    @Override
    public final void onSuccess(Object obj) {
        Object obj2;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                TokenResultBuilder builder = new TokenResultBuilder(0);
                builder.secondaryToken = str;
                obj2 = builder.build();
                break;
            default:
                String str2 = (String) obj;
                TokenResultBuilder builder2 = new TokenResultBuilder(0);
                builder2.token = str2;
                obj2 = builder2.build();
                break;
        }
        this.source.setResult((zzj) obj2);
    }
}
