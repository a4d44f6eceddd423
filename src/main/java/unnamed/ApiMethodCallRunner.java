/*
 * Runs one BaseApiCall against a connected client and sends its failures back to that call.
 * Runtime exceptions thrown while running become a status-10 failure through setException, and an
 * IllegalStateException raised while reporting a failure is only logged. notifyListener records
 * the call in the holder's map of pending results and attaches a status listener to it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiMethodCallRunner extends ApiResultCallback {
    public final BaseApiCall apiMethod;

    public ApiMethodCallRunner(int i, BaseApiCall apiMethod) {
        super(i);
        CoreHelpers.checkNotNull(apiMethod, "Null methods are not runnable.");
        this.apiMethod = apiMethod;
    }

    @Override
    public final void setFailedResult(Status status) {
        try {
            this.apiMethod.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void setException(Exception exception) {
        // The failure message joins the exception's simple class name and its localized message,
        // e.g. IllegalStateException: closed.
        Status status = new Status(10, StringFormatter2.concat(exception.getClass().getSimpleName(), ": ", exception.getLocalizedMessage()), null, null);
        try {
            this.apiMethod.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void doExecute(ApiClientImpl client) throws DeadObjectException {
        try {
            this.apiMethod.run(client.api);
        } catch (RuntimeException e) {
            setException(e);
        }
    }

    @Override
    public final void notifyListener(DualFieldHolder resultHolder, boolean flag) {
        Boolean valueOf = Boolean.valueOf(flag);
        Map map = (Map) resultHolder.first;
        BaseApiCall baseApiCall = this.apiMethod;
        // The stored flag decides whether DualFieldHolder.failPendingResults fails this call when
        // it is not asked to fail all of them.
        map.put(baseApiCall, valueOf);
        baseApiCall.addStatusListener(new StatusCallbackAdapter(resultHolder, baseApiCall));
    }
}
