/*
 * Sends one of two Cast service requests carrying two strings and ties the reply to the given
 * TaskCompletionSource. Kind 0 sends transaction 14 and keeps the source as the single pending
 * one, failing any earlier pending source with code 2477. Other kinds take a new id from the
 * shared counter, register the source under that id in pendingCallbacks and send transaction 9
 * with the id. Any throwable is rethrown unchecked.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ServiceCallback2 implements TaskBiConsumer {
    public final int kind;

    public final String first;

    public final String second;

    public final CastSettings castSettings;

    public ServiceCallback2(CastSettings castSettings, String str, String str2, int i) {
        this.kind = i;
        this.castSettings = castSettings;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 0:
                    CastSettings castSettings = this.castSettings;
                    String str = this.first;
                    String str2 = this.second;
                    CastClient castClient = (CastClient) obj;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                    CastLogger castLogger = CastSettings.LOGGER;
                    // Runs before any parcel is written, so if it throws, nothing is sent and no
                    // source is stored.
                    castSettings.ensureSession();
                    castClient.getContext();
                    ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
                    zza service = (CastService) castClient.getService();
                    ApiMetadata metadata = ApiMetadata.k(complianceOptions);
                    Parcel parcel = service.zza();
                    parcel.writeString(str);
                    parcel.writeString(str2);
                    // Parcel writes follow the transaction's argument order, so the null and the
                    // metadata must stay in this sequence.
                    zzc.zzc(parcel, null);
                    zzc.zzc(parcel, metadata);
                    service.zzd(14, parcel);
                    synchronized (castSettings.lock) {
                        // An earlier source is failed before it is replaced, so its caller is not
                        // left waiting forever.
                        if (castSettings.pendingSource != null) {
                            castSettings.failPending(2477);
                        }
                        castSettings.pendingSource = taskCompletionSource;
                    }
                    return;
                default:
                    CastSettings castSettings2 = this.castSettings;
                    String str3 = this.first;
                    String str4 = this.second;
                    CastClient castClient2 = (CastClient) obj;
                    TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj2;
                    AtomicLong atomicLong = castSettings2.requestIds;
                    HashMap hashMap = castSettings2.pendingCallbacks;
                    // Ids start at 1 and rise with each request, so each pending callback gets its
                    // own key.
                    long incrementAndGet = atomicLong.incrementAndGet();
                    castSettings2.ensureSession();
                    try {
                        // The source is stored before sending, so a reply that arrives at once can
                        // already find it; the long key is boxed to Long, which matches the remove
                        // below.
                        hashMap.put(incrementAndGet, taskCompletionSource2);
                        castClient2.getContext();
                        ApiMetadata metadata2 = ApiMetadata.k(new ComplianceOptions(-1, -1, 0, true));
                        zza service2 = (CastService) castClient2.getService();
                        Parcel parcel2 = service2.zza();
                        parcel2.writeString(str3);
                        parcel2.writeString(str4);
                        parcel2.writeLong(incrementAndGet);
                        zzc.zzc(parcel2, metadata2);
                        service2.zzd(9, parcel2);
                        return;
                    } catch (RemoteException e) {
                        // If the send fails, the entry is dropped and the task fails with the
                        // RemoteException.
                        hashMap.remove(Long.valueOf(incrementAndGet));
                        taskCompletionSource2.setException(e);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // A RemoteException from kind 0, which has no local catch, ends up here and is
            // rethrown without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
