/*
 * Binder proxy typed as SessionBinder that passes the remote binder and string to its base class.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class RemoteStubClient extends zza implements SessionBinder {
    public RemoteStubClient(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
