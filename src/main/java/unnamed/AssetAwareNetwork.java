/*
 * Wraps a network layer so that requests whose zza() is 0 and whose URL matches a pattern read
 * from a flag are first tried through zzblm. On any miss they fall back to the superclass path.
 * newRequestQueue wires this network to a disk cache under the app cache directory and calls zzd
 * on the queue before handing it back.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzapi;
import com.google.android.gms.internal.ads.zzapm;
import com.google.android.gms.internal.ads.zzapp;
import com.google.android.gms.internal.ads.zzapv;
import com.google.android.gms.internal.ads.zzaqb;
import com.google.android.gms.internal.ads.zzaqi;
import com.google.android.gms.internal.ads.zzaqn;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzblm;
import com.google.android.gms.internal.ads.zzfpu;
import com.google.android.gms.internal.ads.zzfpv;

import java.io.File;
import java.util.regex.Pattern;

public final class AssetAwareNetwork extends zzaqb {
    public final Context context;

    public AssetAwareNetwork(Context context, zzaqn zzaqv) {
        super(zzaqv);
        this.context = context;
    }

    public static zzapp newRequestQueue(Context context) {
        // The zzaqn built from two nulls is the delegate passed to the superclass.
        AssetAwareNetwork network = new AssetAwareNetwork(context, new zzaqn(null, null));
        File file = new File(zzfpv.zza(zzfpu.zza(), context.getCacheDir(), "admob_volley"));
        // The queue takes the cache, this network and 4 as its arguments.
        zzapp queue = new zzapp(new zzaqi(file, 20971520), network, 4);
        queue.zzd();
        return queue;
    }

    @Override
    public final zzapi zza(zzapm request) throws zzapv {
        // Only requests whose zza() is 0 are considered; all others go straight to the superclass.
        if (request.zza() == 0) {
            String url = request.zzk();
            zzbcc flag = zzbcl.zzex;
            // Matching asset URLs are served by Google Play services when it is available
            if (Pattern.matches((String) AdComponentsHolder.INSTANCE.flagReader.zza(flag), url)) {
                ClientUtil util = ClientSingletons.INSTANCE.util;
                PlayServicesConstants availability = PlayServicesConstants.INSTANCE;
                Context context = this.context;
                // The alternate path is tried only when the availability check returns 0 for the
                // given version code and this context.
                if (availability.isAvailable(13400000, context) == 0) {
                    zzapi response = new zzblm(context).zza(request);
                    // A null response is logged and the request continues to super.zza, so a
                    // failed lookup costs an extra attempt but the request is not dropped.
                    if (response != null) {
                        AdLog.debug("Got gmscore asset response: ".concat(String.valueOf(request.zzk())));
                        return response;
                    }
                    AdLog.debug("Failed to get gmscore asset response: ".concat(String.valueOf(request.zzk())));
                }
            }
        }
        return super.zza(request);
    }
}
