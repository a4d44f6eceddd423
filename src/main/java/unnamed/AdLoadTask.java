/*
 * Runs one of two jobs, chosen by which constructor built it. Type 0 constructs a zzbal from a
 * context, an ad unit id, a ServiceClientHolder's client, a loader number and an
 * AppOpenLoadListener, then calls its zza. Type 1 hands a status, an exception and a body to a
 * ResponseDispatcher's listener. Both jobs share the six generic fields, so run casts each field
 * back to the type its constructor stored.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbal;
import com.google.android.gms.internal.ads.zzbuh;

import java.io.Serializable;
import java.util.Map;

public final class AdLoadTask implements Runnable {
    public final int taskType;
    public final Object owner;
    public final Serializable text;
    public final Object data;
    public final int flags;
    public final Object callback;

    public AdLoadTask(Context context, String adUnitId, ServiceClientHolder job, int adLoaderNum, AppOpenLoadListener listener) {
        this.taskType = 0;
        this.owner = context;
        this.text = adUnitId;
        this.data = job;
        this.flags = adLoaderNum;
        this.callback = listener;
    }

    public AdLoadTask(ResponseDispatcher dispatcher, int status, Exception exception, byte[] body, Map headers) {
        this.taskType = 1;
        this.owner = dispatcher;
        this.flags = status;
        this.text = exception;
        this.data = body;
        this.callback = headers;
    }

    @Override
    public final void run() {
        int kind = this.taskType;
        Object data = this.data;
        Serializable text = this.text;
        Object owner = this.owner;
        // Only 0 and 1 are ever assigned, so the default branch is the response path.
        switch (kind) {
            case 0:
                Context context = (Context) owner;
                int loaderNum = this.flags;
                String adUnitId = (String) text;
                ServiceClientHolder serviceClientHolder = (ServiceClientHolder) data;
                AppOpenLoadListener listener = (AppOpenLoadListener) this.callback;
                try {
                    new zzbal(context, adUnitId, serviceClientHolder.client, loaderNum, listener).zza();
                    return;
                } catch (IllegalStateException e) {
                    zzbuh.zza(context).zzh(e, "AppOpenAd.load");
                    return;
                }
            default:
                ResponseDispatcher dispatcher = (ResponseDispatcher) owner;
                Exception exception = (Exception) text;
                byte[] body = (byte[]) data;
                ((ResponseListener) dispatcher.listener).onResponse(this.flags, exception, body);
                return;
        }
    }
}
