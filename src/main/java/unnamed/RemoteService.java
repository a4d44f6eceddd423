/*
 * Marker for a binder-based remote interface; it adds nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
