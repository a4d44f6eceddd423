/*
 * Receives upload batches through a Parcel transaction and hands them to whoever holds the shared
 * AtomicReference. zza accepts only code 2: it reads a zzop from the parcel and passes it to
 * onUploadBatches. That method logs the batch count, stores the batches in the reference and calls
 * notifyAll, all while holding the reference's lock.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbm;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.measurement.internal.zzop;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends zzbm implements UploadBatchesReceiver {

    public final AtomicReference result;

    public final MeasurementClient client;

    public UploadBatchesCallback(MeasurementClient client, AtomicReference result) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = result;
        this.client = client;
    }

    @Override
    public final void onUploadBatches(zzop batches) {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            AppSessionRecord sessionRecord = ((AppMeasurementHost) this.client.host).sessionRecord;
            AppMeasurementHost.ensureInitialized(sessionRecord);
            sessionRecord.channel.log(batches.a.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(batches);
            atomicReference.notifyAll();
        }
    }

    @Override // com.google.android.gms.internal.measurement.zzbm
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Any other transaction code returns false, so it is reported as not handled here.
        if (code != 2) {
            return false;
        }
        zzop batches = (zzop) zzbn.zzb(data, zzop.CREATOR);
        zzbn.zzf(data);
        onUploadBatches(batches);
        return true;
    }
}
