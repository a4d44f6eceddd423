/*
 * Binder stub for receiving location updates. asInterface returns the same-process implementation
 * when the binder has one and otherwise wraps the binder in LocationListenerProxy, while zza turns
 * incoming transactions into onLocationReceived calls.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class LocationListenerStub extends zzb implements ILocationCallback {

    public LocationListenerStub(String str) {
        super(str);
    }

    public static ILocationCallback asInterface(IBinder iBinder) {
        final String str = "com.google.android.gms.location.ILocationListener";
        IInterface queryLocalInterface = iBinder.queryLocalInterface(str);
        // Only a binder in the same process exposes its local interface; a remote one yields null
        // and gets the proxy.
        if (queryLocalInterface instanceof ILocationCallback) {
            return (ILocationCallback) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder, str);
    }

    // Transaction code 1 delivers a location update.
    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            // Other codes are reported as not handled.
            return false;
        }
        onLocationReceived(zzc.zzb(parcel, Location.CREATOR));
        return true;
    }

}
