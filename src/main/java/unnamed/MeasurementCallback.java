/*
 * Binder interface that delivers one measurement event payload per call; any call may fail with
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzop;

public interface MeasurementCallback extends IInterface {
    void onEvent(zzop payload) throws RemoteException;
}
