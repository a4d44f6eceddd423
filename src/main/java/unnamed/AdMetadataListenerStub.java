/*
 * Binder stub that receives the remote ad-metadata-changed call and passes it on to the local
 * handler. Only transaction code 1 is acted on, and a null handler is skipped.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzayb;

public final class AdMetadataListenerStub extends zzayb implements AdMetadataChangedCallback {
    public final AdMetadataHandler listener;

    public AdMetadataListenerStub(AdMetadataHandler listener) {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        this.listener = listener;
    }

    @Override
    public final boolean zzdD(int code, Parcel data, Parcel reply, int flags) {
        // Any other transaction code is reported as not handled by returning false, and nothing is
        // written to the reply.
        if (code != 1) {
            return false;
        }
        zze();
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zze() {
        AdMetadataHandler handler = this.listener;
        if (handler != null) {
            handler.onAdMetadataChanged();
        }
    }
}
