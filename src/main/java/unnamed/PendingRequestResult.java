/*
 * Base for remote media requests run against an AppConfig. sendRequestAndResult first notifies the
 * session's MediaRequestCallbacks unless forceSync is set, then runs the subclass's execute while
 * holding castSession.lock. A RequestFailedException from execute becomes a failed result with
 * status code 2100, wrapped in a StatusWrapper the same way createFailedResult wraps any status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PendingRequestResult extends BasePendingResult {
    public final AppConfig castSession;
    public final boolean forceSync;
    public MultiTypeHolder callbackHandler;

    public PendingRequestResult(AppConfig appConfig, boolean z) {
        super(null);
        this.castSession = appConfig;
        this.forceSync = z;
    }

    @Override
    public final Result2 createFailedResult(Status status) {
        return new StatusWrapper(status, 1);
    }

    /**
     * Creates the MultiTypeHolder callback on the first call and returns that same instance on
     * later calls.
     */
    public final PlaybackEventListener asCallback() {
        MultiTypeHolder multiTypeHolder = this.callbackHandler;
        if (multiTypeHolder == null) {
            multiTypeHolder = new MultiTypeHolder(this, 26);
            this.callbackHandler = multiTypeHolder;
        }
        return multiTypeHolder;
    }

    public final void sendRequestAndResult() {
        if (!this.forceSync) {
            AppConfig appConfig = this.castSession;
            Iterator it = appConfig.listeners.iterator();
            // Callbacks are notified only when listeners is empty; a non-empty listeners list
            // raises the exception built from its iterator instead.
            if (!it.hasNext()) {
                Iterator it2 = ((CopyOnWriteArrayList) appConfig.callbacks).iterator();
                while (it2.hasNext()) {
                    ((MediaRequestCallback) it2.next()).onSendingRemoteMediaRequest();
                }
            } else {
                throw StringFormatter2.unexpectedElement(it);
            }
        }
        try {
            synchronized (this.castSession.lock) {
                execute();
            }
        } catch (RequestFailedException e) {
            Status status = new Status(2100, null, null, null);
            setResult(new StatusWrapper(status, 1));
        }
    }

    public abstract void execute() throws RequestFailedException;
}
