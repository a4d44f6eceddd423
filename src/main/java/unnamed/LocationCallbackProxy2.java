/*
 * Wraps a remote binder with a descriptor as an ILocationCallback proxy, with the binder plumbing
 * supplied by the superclass.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

/**
 * {@link ILocationCallback} 的 Binder 代理
 */
public final class LocationCallbackProxy2 extends zza implements ILocationCallback {

    public LocationCallbackProxy2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
