/*
 * Sends a request object across a binder to a remote service. zzg writes the request into a fresh
 * parcel from zza and transacts it as call code 1 through zzda. Any throwable is rethrown
 * unchecked by sneakyThrow.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzayc;

public final class AdManagerProxy extends zzaya implements AdLoaderService {
    public AdManagerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override // unnamed.AdLoaderService
    public final void zzg(zzm request) {
        try {
            Parcel parcel = zza();
            zzayc.zzd(parcel, request);
            zzda(1, parcel);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the binder call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
