/*
 * Turns a response map into a RequestResultCallback call. Status "ok" is reported as two nulls,
 * and any other status is passed with its "d" message.
 */
package unnamed;

import com.google.firebase.database.connection.RequestResultCallback;

import java.util.Map;

public final class RequestResultHandler implements MapCallback {
    public final RequestResultCallback callback;

    public RequestResultHandler(RequestResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handleResponse(Map response) {
        // The response must hold a String under "s", and a null callback makes the call do
        // nothing.
        String status = (String)response.get("s");
        String errorMsg;
        if (!status.equals("ok")) {
            errorMsg = (String)response.get("d");
        } else {
            status = null;
            errorMsg = null;
        }

        RequestResultCallback callback = this.callback;
        if (callback != null) {
            callback.onRequestResult(status, errorMsg);
        }

    }
}
