/*
 * Sends one request to a Cast service as a binder call. Given the client and a task completion
 * source, it writes value, the settings' current volume, the muted flag and API metadata into a
 * parcel and sends it with code 7. It then completes the task with null. Any throwable from these
 * steps is rethrown unchanged.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationRequestCallback implements TaskBiConsumer {
    public final CastSettings settings;
    public final double value;

    public LocationRequestCallback(CastSettings castSettings, double d) {
        this.settings = castSettings;
        this.value = d;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            double d = this.value;
            CastServiceClient client = (CastServiceClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            client.getContext();
            ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
            zza service = (CastServiceProxy) client.getService();
            double d2 = settings.currentVolume;
            boolean z = settings.muted;
            ApiMetadata metadata = ApiMetadata.k(complianceOptions);
            // The write order must match what the receiving service reads: value, current volume,
            // muted as 1 or 0, then metadata.
            Parcel parcel = service.zza();
            parcel.writeDouble(d);
            parcel.writeDouble(d2);
            int i = zzc.zza;
            parcel.writeInt(z ? 1 : 0);
            zzc.zzc(parcel, metadata);
            service.zzd(7, parcel);
            // Reached only after zzd returns; if anything throws, the task is not completed here.
            taskCompletionSource.setResult(null);
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw is never reached itself; it only lets the
            // catch block end the method.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from the binder call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
