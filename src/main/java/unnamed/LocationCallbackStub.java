/*
 * Binder stub for location callbacks: incoming transactions are unpacked into LocationResult or
 * LocationAvailability objects and passed to the listener methods that subclasses implement.
 * asInterface turns an IBinder into a LocationCallbackListener for callers.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends zzb implements LocationCallbackListener {
    public static LocationCallbackListener asInterface(IBinder binder) {
        // A local object registered under this descriptor is returned as is; otherwise calls go
        // through a LocationCallbackProxy wrapping the binder.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (queryLocalInterface instanceof LocationCallbackListener) {
            return (LocationCallbackListener) queryLocalInterface;
        }
        return new LocationCallbackProxy(binder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override // com.google.android.gms.internal.location.zzb
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Transaction code 1 carries a LocationResult and code 2 a LocationAvailability; any other
        // code returns false so the transaction counts as not handled.
        if (i == 1) {
            onLocationResult((LocationResult) zzc.zza(parcel, LocationResult.CREATOR));
            return true;
        } else if (i != 2) {
            return false;
        } else {
            onLocationAvailability((LocationAvailability) zzc.zza(parcel, LocationAvailability.CREATOR));
            return true;
        }
    }

    public LocationCallbackStub(String descriptor) {
        super(descriptor);
    }
}
