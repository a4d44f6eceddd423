/*
 * Turns an IBinder into an object through the single fromBinder method.
 */
package unnamed;

import android.os.IBinder;

public interface RemoteInterfaceFactory {
    Object fromBinder(IBinder binder);
}
