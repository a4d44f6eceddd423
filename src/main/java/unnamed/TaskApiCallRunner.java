/*
 * Runs a remote API call whose result goes into a TaskCompletionSource. The constructor rejects
 * best-effort calls (type 2) that ask to auto-resolve missing features. executeRemote calls the
 * remote method with the client's service. A dead remote object is rethrown to the caller, while
 * other failures complete the task with an exception. registerListener records the source with a
 * flag in the client's map and adds a listener that runs when the task completes.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class TaskApiCallRunner extends ApiCallBase {
    public final StatusExceptionConverter exceptionConverter;
    public final RemoteTaskCall remoteCall;
    public final TaskCompletionSource taskCompletionSource;

    public TaskApiCallRunner(
            int type,
            RemoteTaskCall remoteCall,
            TaskCompletionSource taskCompletionSource,
            StatusExceptionConverter exceptionConverter) {
        super(type);
        this.taskCompletionSource = taskCompletionSource;
        this.remoteCall = remoteCall;
        this.exceptionConverter = exceptionConverter;
        if (type == 2 && remoteCall.shouldAutoResolveMissingFeatures()) {
            // fail always throws
            ErrorHelper.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        // The status is turned into an exception by the converter; trySetException does nothing if
        // the task is already complete.
        this.taskCompletionSource.trySetException(this.exceptionConverter.getException(status));
    }

    @Override
    public final void failWithException(Exception exception) {
        this.taskCompletionSource.trySetException(exception);
    }

    @Override
    public final void executeRemote(ApiClientImpl client) {
        Status status;
        try {
            this.remoteCall.doExecute(client.service, this.taskCompletionSource);
        } catch (DeadObjectException deadObjectException) {
            throw rethrow(deadObjectException);
        } catch (RemoteException remoteException) {
            status = ApiResultCallback.fromRemoteException(remoteException);
            this.failWithStatus(status);
        } catch (RuntimeException runtimeException) {
            this.taskCompletionSource.trySetException(runtimeException);
        }
    }

    @Override
    public final void registerListener(PendingCallTracker client, boolean value) {
        ((Map) client.transport)
                .put(this.taskCompletionSource, (Boolean) value);
        TaskCompletionSource source = this.taskCompletionSource;
        source.getTask().addOnCompleteListener(new LibraryRoleHolder(29, client, false, source));
    }

    @Override
    public final boolean shouldAutoResolve(ApiClientImpl client) {
        return this.remoteCall.shouldAutoResolveMissingFeatures();
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiClientImpl client) {
        return this.remoteCall.zab();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable passes through without a
        // ClassCastException.
        throw (T) thrown;
    }
}
