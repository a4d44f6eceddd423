/*
 * Passes a binder to the zzaya base class together with the IAdPreloaderCreator interface
 * descriptor string.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaya;

public final class AdPreloaderCreatorProxy extends zzaya {
    public AdPreloaderCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdPreloaderCreator");
    }
}
