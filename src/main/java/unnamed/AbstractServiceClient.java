/*
 * Adds nothing to BaseServiceClient: its constructor passes the context, looper, both listeners
 * and the integer straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class AbstractServiceClient extends BaseServiceClient {
    public AbstractServiceClient(Context context, Looper looper, ConnectedListener connectedListener, ConnectionFailedListener failedListener, int i) {
        super(context, looper, connectedListener, failedListener, i);
    }
}
