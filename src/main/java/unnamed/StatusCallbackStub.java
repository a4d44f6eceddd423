/*
 * Binder stub for the status callback interface. asInterface returns the in-process implementation
 * when the binder has one and otherwise a proxy. Incoming transaction code 1 is unpacked into a
 * Status and handed to onResult.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class StatusCallbackStub extends zab implements StatusCallback {

    public StatusCallbackStub() {
        // The descriptor must match the string that asInterface queries.
        super("com.google.android.gms.common.api.internal.IStatusCallback");
    }

    public static StatusCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        if (queryLocalInterface instanceof StatusCallback) {
            return (StatusCallback) queryLocalInterface;
        }
        return new StatusCallbackProxy(iBinder);
    }

    @Override
    public final boolean zaa(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            Status status = (Status) zac.zaa(data, Status.CREATOR);
            zac.zab(data);
            onResult(status);
            return true;
        }
        // Other transaction codes are reported as not handled.
        return false;
    }
}
