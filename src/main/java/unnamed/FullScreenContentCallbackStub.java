/*
 * Turns incoming callback transactions into calls on an AdapterListenerHolder. Code 2 reports the
 * ad opened and code 3 reports it closed, each passing the holder's adapter. Code 1 reads a zze
 * payload, codes 4 and 5 are accepted with no effect, and any other code is refused. With a null
 * listener, accepted codes only read input and reply.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzayb;
import com.google.android.gms.internal.ads.zzayc;

public final class FullScreenContentCallbackStub extends zzayb implements AdCallback {
    public final FullScreenContentListener listener;

    public FullScreenContentCallbackStub(FullScreenContentListener fullScreenContentListener) {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.listener = fullScreenContentListener;
    }

    @Override // unnamed.AdCallback
    public final void start() {
    }

    @Override // unnamed.AdCallback
    public final void stop() {
        FullScreenContentListener fullScreenContentListener = this.listener;
        if (fullScreenContentListener != null) {
            // The listener must be an AdapterListenerHolder; any other implementation fails here
            // with ClassCastException.
            AdapterListenerHolder adapterListenerHolder = (AdapterListenerHolder) fullScreenContentListener;
            adapterListenerHolder.listener.onAdClosed(adapterListenerHolder.adapter);
        }
    }

    @Override // unnamed.AdCallback
    public final void setConfig(zze payload) {
        if (this.listener != null) {
            payload.getClass();
        }
    }

    @Override
    public final boolean zzdD(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Unknown codes return false, leaving them unhandled. Each handled code, including the
        // no-op 4 and 5, writes a no-exception reply.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4 && i != 5) {
                        return false;
                    }
                } else {
                    stop();
                }
            } else {
                release();
            }
        } else {
            // The payload is read from the data parcel before setConfig, which only null-checks it
            // when a listener is present.
            zze payload = (zze) zzayc.zza(parcel, zze.CREATOR);
            zzayc.zzc(parcel);
            setConfig(payload);
        }
        parcel2.writeNoException();
        return true;
    }

    @Override // unnamed.AdCallback
    public final void pause() {
    }

    @Override // unnamed.AdCallback
    public final void release() {
        FullScreenContentListener fullScreenContentListener = this.listener;
        if (fullScreenContentListener != null) {
            AdapterListenerHolder adapterListenerHolder = (AdapterListenerHolder) fullScreenContentListener;
            adapterListenerHolder.listener.onAdOpened(adapterListenerHolder.adapter);
        }
    }
}
