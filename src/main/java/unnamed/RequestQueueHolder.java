/*
 * Keeps one process-wide request queue and sends requests through it. The first constructor call
 * creates the queue under lock, choosing AssetAwareNetwork.newRequestQueue or zzaqt.zza by a flag
 * read through AdComponentsHolder; later calls leave it unchanged. performRequest builds a
 * PermissionRequest that reports into a new PlaceholderAdsActivity, enqueues it and returns that
 * holder at once, so a constructor must have run before the first request.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaou;
import com.google.android.gms.internal.ads.zzapp;
import com.google.android.gms.internal.ads.zzaqt;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;

import java.util.HashMap;
import java.util.Map;

public final class RequestQueueHolder {
    public static zzapp requestQueue;
    public static final Object lock = new Object();

    public RequestQueueHolder(Context context) {
        // The static queue is given the application context when one exists, so it does not hold
        // on to a shorter-lived caller context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        // The null check and the creation share the lock, so concurrent constructors create the
        // queue only once.
        synchronized (lock) {
            if (requestQueue == null) {
                zzbcl.zza(context);
                zzbcc flag = zzbcl.zzew;
                if (((Boolean) AdComponentsHolder.INSTANCE.thirdCodec.zza(flag)).booleanValue()) {
                    requestQueue = AssetAwareNetwork.newRequestQueue(context);
                } else {
                    requestQueue = zzaqt.zza(context, null);
                }
            }
        }
    }

    public static PlaceholderAdsActivity performRequest(int method, String url, HashMap headers, byte[] body) {
        PlaceholderAdsActivity placeholderAdsActivity = new PlaceholderAdsActivity();
        ScopeBuilder scopeBuilder = new ScopeBuilder(18, url, placeholderAdsActivity);
        TypeHolder typeHolder = new TypeHolder();
        PermissionRequest permissionRequest = new PermissionRequest(method, url, placeholderAdsActivity, scopeBuilder, body, headers, typeHolder);
        if (TypeHolder.isEnabled()) {
            try {
                // keeps the catch below legal; zzl() may still throw it at runtime
                if (false) {
                    throw (zzaou) null;
                }
                Map requestHeaders = permissionRequest.zzl();
                if (body == null) {
                    body = null;
                }
                if (TypeHolder.isEnabled()) {
                    typeHolder.record("onNetworkRequest", new NetworkRequestLog(url, "GET", requestHeaders, body));
                }
            } catch (zzaou e) {
                Logger3.log(e.getMessage());
            }
        }
        requestQueue.zza(permissionRequest);
        return placeholderAdsActivity;
    }
}
