/*
 * Hands the binder and string to its superclass and adds only the LocationCallbackListener type.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationCallbackProxy extends zza implements LocationCallbackListener {
    public LocationCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
