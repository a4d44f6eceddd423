/*
 * Binder proxy that forwards calls over the given IBinder, tagged with the ad metadata listener
 * interface descriptor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaya;

public final class AdMetadataListenerProxy extends zzaya implements AdMetadataListenerInterface {
    public AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }
}
