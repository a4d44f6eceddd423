/*
 * Base for an API call that carries a fixed status code; subclasses run the call against a client,
 * notify a listener, and report failure as a Status or as an exception. fromRemoteException turns
 * a remote failure into a Status with code 19 and a readable message.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class ApiResultCallback {
    public final int statusCode;

    public ApiResultCallback(int i) {
        this.statusCode = i;
    }

    public static Status fromRemoteException(RemoteException remoteException) {
        String valueOf = String.valueOf(remoteException.getClass().getSimpleName());
        String valueOf2 = String.valueOf(remoteException.getLocalizedMessage());
        // The message is the exception's simple class name, then ": ", then its localized message;
        // String.valueOf turns a null message into the text "null", so the result is never null.
        StringBuilder sb = new StringBuilder(valueOf.length() + 2 + valueOf2.length());
        sb.append(valueOf);
        sb.append(": ");
        sb.append(valueOf2);
        return new Status(19, sb.toString(), (PendingIntent) null);
    }

    public abstract void doExecute(ApiClientImpl apiClientImpl) throws DeadObjectException;

    public abstract void notifyListener(DualFieldHolder messengerIpcClient, boolean z);

    public abstract void setFailedResult(Status status);

    public abstract void setException(Exception exc);
}
