package unnamed;

import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.google.firebase.database.connection.RequestResultCallback;

import java.util.List;
import java.util.Map;

/**
 * Handles the server's reply to one listen request on a Firebase persistent connection. It logs
 * any listener warnings. Then, only if this request is still the active listen for its path, it
 * either reports success or drops the listen and reports the error.
 */
public final class ListenResponseHandler implements MapCallback {
    public final PersistentConnectionImpl connection;
    public final ListenRequestKey listenSpec;

    public ListenResponseHandler(PersistentConnectionImpl persistentConnectionImpl, ListenRequestKey listenRequestKey) {
        this.connection = persistentConnectionImpl;
        this.listenSpec = listenRequestKey;
    }

    @Override
    public final void onResponse(Map map) {
        ListenRequestKey listenRequestKey = this.listenSpec;
        RequestResultCallback requestResultCallback = listenRequestKey.callback;
        PathParams pathParams = listenRequestKey.spec;
        // The "s" entry holds the status: "ok" means success, and any other value is passed to the
        // callback as the error code, with the "d" entry as its message.
        String str = (String) map.get("s");
        PersistentConnectionImpl persistentConnectionImpl = this.connection;
        // Warnings are logged before the staleness check, so they appear even when this listen has
        // since been replaced or removed.
        if (str.equals("ok")) {
            Map map2 = (Map) map.get("d");
            if (map2.containsKey("w")) {
                persistentConnectionImpl.warnOnListenerWarnings((List) map2.get("w"), pathParams);
            }
        }
        // This is an identity comparison. If the listen for this path was removed or replaced by a
        // newer request while this reply was in flight, the stale reply is ignored, so it can
        // neither remove nor complete the newer listen.
        if (((ListenRequestKey) persistentConnectionImpl.listens.get(pathParams)) != listenRequestKey) {
            return;
        }
        if (!str.equals("ok")) {
            // The failed listen is removed before the callback runs, so the callback sees the
            // connection without it.
            persistentConnectionImpl.removeListen(pathParams);
            requestResultCallback.onRequestResult(str, (String) map.get("d"));
            return;
        }
        requestResultCallback.onRequestResult(null, null);
    }
}
