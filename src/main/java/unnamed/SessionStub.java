/*
 * Binder stub base for the cast framework's ISession interface. asInterface returns null for a
 * null binder, returns the local object when it implements RemoteService, and otherwise wraps the
 * binder in a CastServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.zzb;

public abstract class SessionStub extends zzb implements RemoteService {
    public static RemoteService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
        return queryLocalInterface instanceof RemoteService ? (RemoteService) queryLocalInterface : new CastServiceProxy(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    protected SessionStub() {
        super("com.google.android.gms.cast.framework.ISession");
    }
}
