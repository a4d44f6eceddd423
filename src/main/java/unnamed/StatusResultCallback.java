/*
 * Passes each Status delivered to onResult straight to the ResultCompleter given at construction,
 * as its result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends StatusCallbackStub {
    public final ResultCompleter completer;

    public StatusResultCallback(ResultCompleter resultCompleter) {
        this.completer = resultCompleter;
    }

    @Override
    public final void onResult(Status status) {
        this.completer.setResult(status);
    }
}
