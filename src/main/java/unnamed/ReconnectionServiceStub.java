/*
 * Base for a binder stub of the cast framework's IReconnectionService, whose asInterface turns an
 * IBinder into a ReconnectionServiceApi. Both sides must use the same descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.zzb;

public abstract class ReconnectionServiceStub extends zzb implements ReconnectionServiceApi {
    public static ReconnectionServiceApi asInterface(IBinder iBinder) {
        // A null binder gives null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
        // A same-process binder returns its local implementation directly; any other binder is
        // wrapped in a proxy that makes binder calls under the same descriptor.
        if (queryLocalInterface instanceof ReconnectionServiceApi) {
            return (ReconnectionServiceApi) queryLocalInterface;
        }
        return new ReconnectionServiceProxy(iBinder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    protected ReconnectionServiceStub() {
        super(null);
    }
}
