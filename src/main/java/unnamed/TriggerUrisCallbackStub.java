/*
 * Binder stub for the measurement service's trigger-URIs callback. Transaction code 2 is
 * unmarshalled into a list of zzog parcelables and stored in the shared AtomicReference, and every
 * thread waiting on that reference is woken. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbm;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.measurement.internal.zzog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends zzbm implements ConsentCallback {
    public final AtomicReference resultRef;

    public TriggerUrisCallbackStub(MeasurementServiceHelper serviceHelper, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultRef = atomicReference;
    }

    @Override
    public final void zze(List list) {
        AtomicReference atomicReference = this.resultRef;
        // The lock is on the same reference object that waiters use; notifyAll is legal only while
        // its monitor is held.
        synchronized (atomicReference) {
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 2) {
            ArrayList createTypedArrayList = parcel.createTypedArrayList(zzog.CREATOR);
            zzbn.zzf(parcel);
            zze(createTypedArrayList);
            return true;
        }
        return false;
    }
}
