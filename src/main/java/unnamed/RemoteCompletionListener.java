/*
 * Binder interface with one completion callback; each call can fail with RemoteException when the
 * other process is unreachable.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCompletionListener extends IInterface {

    void notifyComplete() throws RemoteException;

}
