/*
 * Base binder stub for the certificates API; its asInterface turns an IBinder into a
 * GoogleCertificatesApi.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public abstract class GoogleCertificatesApiStub extends zzb implements GoogleCertificatesApi
{
    public static GoogleCertificatesApi asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A same-process binder hands back its local object, which is used directly. A remote
        // binder is wrapped in GoogleCertificatesApiProxy under the same descriptor.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof GoogleCertificatesApi) {
            return (GoogleCertificatesApi)queryLocalInterface;
        }
        return new GoogleCertificatesApiProxy(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    protected GoogleCertificatesApiStub() {
        super(null);
    }
}
