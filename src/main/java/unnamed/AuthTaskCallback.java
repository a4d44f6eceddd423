/*
 * Connects one Play services task to a separate TaskCompletionSource, so that the source's own
 * task finishes with the same AuthResult or exception and zzax.zza(context) runs after the source
 * is set. An instance is registered as both the success and the failure listener. Only one of the
 * two callbacks runs for a given task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzax;

/**
 * Completes the task source with the auth result or the failure, then calls zzax.zza(context).
 */
public final class AuthTaskCallback implements OnFailureListener, OnSuccessListener {
    public final Context context;
    public final TaskCompletionSource taskSource;
    /**
     * Picks a case in onFailure and onSuccess. In the shown code every case runs the same two
     * steps, so any int value gives the same behaviour.
     */
    public final int mode;

    public AuthTaskCallback(TaskCompletionSource taskSource, Context context, int mode) {
        this.mode = mode;
        this.taskSource = taskSource;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0:
                // TaskCompletionSource.setException throws IllegalStateException if the source was
                // already completed, and in that case zzax.zza is not reached.
                taskSource.setException(e);
                zzax.zza(context);
                return;
            case 1:
                taskSource.setException(e);
                zzax.zza(context);
                return;
            default:
                taskSource.setException(e);
                zzax.zza(context);
        }

    }

    @Override
    public final void onSuccess(Object o) {
        switch (mode) {
            case 2:
                // The cast throws ClassCastException for a success value that is not an
                // AuthResult, before the source is completed.
                AuthResult authResult = (AuthResult) o;
                taskSource.setResult(authResult);
                zzax.zza(context);
                return;
            case 4:
                AuthResult twitterAuthResult = (AuthResult) o;
                taskSource.setResult(twitterAuthResult);
                zzax.zza(context);
                return;
            default:
                AuthResult authResult2 = (AuthResult) o;
                taskSource.setResult(authResult2);
                zzax.zza(context);
        }
    }
}
