/*
 * Binder stub for a Cast remote interface: zza dispatches incoming transaction codes to the
 * abstract getResult, start and stop methods that subclasses implement, and writes a no-exception
 * header into the reply for each handled code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;

public abstract class CastRemoteStub extends zzb {

    public CastRemoteStub(String s) {
        super(s);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel1, int j) throws RemoteException {
        switch(i) {
            case 1:
                SessionBinder binder = getResult();
                parcel1.writeNoException();
                zzc.zze(parcel1, binder);
                break;

            case 2:
                start();
                parcel1.writeNoException();
                break;

            case 3:
                stop();
                parcel1.writeNoException();
                break;

            case 4:
                parcel1.writeNoException();
                // Code 4 needs no subclass call and replies with a fixed integer.
                parcel1.writeInt(12451000);
                break;

            default:
                // Unknown codes return false and leave the reply untouched.
                return false;
        }
        return true;
    }

    public abstract SessionBinder getResult();

    public abstract void stop();

    public abstract void start();
}
