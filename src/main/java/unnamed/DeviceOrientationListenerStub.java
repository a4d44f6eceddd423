package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;

/**
 * Base for the binder side of the IDeviceOrientationListener interface. asInterface gives callers
 * one typed object whether the binder is local or remote.
 */
public abstract class DeviceOrientationListenerStub extends zzb implements DeviceOrientationListener {
    public static DeviceOrientationListener asInterface(IBinder iBinder) {
        // queryLocalInterface returns the in-process implementation only when this binder was
        // registered locally under exactly this descriptor. Otherwise it returns null, and the
        // binder is wrapped in a LocationCallbackProxy3 that talks to it under the same
        // descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        return queryLocalInterface instanceof DeviceOrientationListener ? (DeviceOrientationListener) queryLocalInterface : new LocationCallbackProxy3(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }
}
