/*
 * Handles the server's reply to one put request of a PersistentConnectionImpl. It logs the reply
 * when debug logging is on. If the connection still maps requestId to this exact pendingPut, it
 * removes that entry and reports the outcome to the callback when there is one. Either way it then
 * calls doIdleCheck on the connection.
 */
package unnamed;

import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.google.firebase.database.connection.RequestResultCallback;

import java.util.Map;

public final class PutCompletionListener implements MapCallback
{
    public final PersistentConnectionImpl connection;
    public final RequestResultCallback callback;
    public final PendingRequest pendingPut;
    public final String path;
    public final long requestId;
    
    public PutCompletionListener(final PersistentConnectionImpl connection, final String path, final long requestId, final PendingRequest pendingPut, final RequestResultCallback callback) {
        this.connection = connection;
        this.path = path;
        this.requestId = requestId;
        this.pendingPut = pendingPut;
        this.callback = callback;
    }
    
    @Override
    public final void onResponse(final Map map) {
        final PersistentConnectionImpl connection = this.connection;
        if (connection.logger.logsDebug()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(this.path);
            sb.append(" response: ");
            sb.append(map);
            connection.logger.debug(sb.toString());
        }
        // The match is by reference, so a missing entry or a different request under the same id
        // makes this reply stale, and it is only logged.
        if (this.connection.outstandingPuts.get(this.requestId) == this.pendingPut) {
            this.connection.outstandingPuts.remove(this.requestId);
            final RequestResultCallback callback = this.callback;
            if (callback != null) {
                final String s = (String)map.get("s");
                // Status "ok" gives the callback two nulls; any other status is passed on with the
                // value under "d" as the second argument.
                if (s.equals("ok")) {
                    callback.onRequestResult(null, null);
                }
                else {
                    callback.onRequestResult(s, (String)map.get("d"));
                }
            }
        }
        else {
            if (this.connection.logger.logsDebug()) {
                this.connection.logger.debug(TextJoiner.join(this.requestId, "Ignoring on complete for put ", " because it was removed already."));
            }
        }
        this.connection.doIdleCheck();
    }
}
