/*
 * A request that reports isOneWay as true. It completes with null only when the response bundle
 * has a true ack flag, and a missing or false ack fails it with a RequestException.
 */
package unnamed;

import android.os.Bundle;

public final class OneWayRequest extends AbstractRequest {
    @Override // unnamed.AbstractRequest
    public final boolean isOneWay() {
        return true;
    }

    @Override // unnamed.AbstractRequest
    public final void onResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            onCompleted(null);
        } else {
            fail(new RequestException("Invalid response to one way request", null, 0));
        }
    }

    public OneWayRequest(int i, int i2, Bundle bundle) {
        super(i, i2, bundle);
    }
}
