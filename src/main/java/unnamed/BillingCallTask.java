/*
 * Runs one request to the bound billing service through the service's zzg method, passing this
 * app's package name, the sku, the type and the extras, and returns whatever zzg replies. When no
 * service is bound, or the call throws an Exception, it returns a result built by zzc instead, so
 * callers get a value rather than an Exception.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.Callable;

public final class BillingCallTask implements Callable {
    public final BillingManager client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public BillingCallTask(BillingManager billingManager, int apiVersion, String sku, String type, ReceiverRegistry registry, Bundle extras) {
        this.client = billingManager;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Bundle result;
        zzam service;
        BillingManager billingManager = this.client;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle bundle = this.extras;
        try {
            // The reference is read once under the manager's lock and the local copy is used for
            // the call, so a later change to the field cannot affect this request.
            synchronized (billingManager.lock) {
                service = billingManager.service;
            }
            if (service == null) {
                return zzc.zzd(BillingResults.SERVICE_DISCONNECTED, zzie.SERVICE_RESET_TO_NULL);
            }
            return service.zzg(apiVersion, billingManager.context.getPackageName(), sku, type, null, bundle);
        } catch (DeadObjectException e) {
            result = zzc.zze(BillingResults.SERVICE_DISCONNECTED, zzie.LAUNCH_BILLING_FLOW_EXCEPTION, ErrorFormatter.format(e));
            return result;
        } catch (Exception e) {
            result = zzc.zze(BillingResults.ERROR, zzie.LAUNCH_BILLING_FLOW_EXCEPTION, ErrorFormatter.format(e));
            return result;
        }
    }
}
