/*
 * Receives render-signal results and, only for type 2 with a non-empty ad unit id, runs an
 * AdLoadRunnable that carries this router and the result. String callbacks are ignored.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzdee;

public final class AdLoadCallbackRouter implements zzdee {
    public final SdkInfo host;
    public final int type;
    public final String adUnitId;

    public AdLoadCallbackRouter(SdkInfo host, int i, String str) {
        this.host = host;
        this.type = i;
        this.adUnitId = str;
    }

    @Override
    public final void zze(RenderSignalsResult renderSignalsResult) {
        // A null result, any type other than 2, or a null or empty ad unit id drops the callback.
        if (renderSignalsResult != null && this.type == 2 && !TextUtils.isEmpty(this.adUnitId)) {
            AdLoadRunnable adLoadRunnable = new AdLoadRunnable(6, this, renderSignalsResult);
            LaunchResult launchResult = ActivityLauncher.LAUNCHER;
            // Off the main thread the runnable runs inline. On the main thread it is handed to
            // zzbzw.zza's execute instead.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                adLoadRunnable.run();
                return;
            }
            zzbzw.zza.execute(adLoadRunnable);
        }
    }

    @Override
    public final void zzf(String str) {
    }
}
