/*
 * Holds one outgoing request: a path key, a data map, a result callback and a closed flag. The
 * flag starts false and is only ever set to true, through markClosed.
 */
package unnamed;

import com.google.firebase.database.connection.RequestResultCallback;

import java.util.Map;

public final class PendingRequest {
    public boolean closed;
    public final String key;
    public final Map data;
    public final RequestResultCallback callback;

    public PendingRequest(String path, Map data, RequestResultCallback callback) {
        this.key = path;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Static accessor that returns the same callback as getCallback.
     */
    public static RequestResultCallback callbackOf(PendingRequest request) {
        return request.callback;
    }

    public final String getKey() {
        return this.key;
    }

    public final RequestResultCallback getCallback() {
        return this.callback;
    }

    public final Map getData() {
        return this.data;
    }

    public final void markClosed() {
        this.closed = true;
    }

    public final boolean isClosed() {
        return this.closed;
    }
}
