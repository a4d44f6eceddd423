/*
 * Uses one flag and one untyped target in two roles. release recycles a decoded resource inline,
 * or posts it to the target as a Handler when already releasing or cancelling. logBillingEvent
 * sends a billing event through the target as a TransportEventSender, so the target must match the
 * method being called.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzji;

public final class BillingEventLogger {
    public boolean releasing;
    public Object target;

    public synchronized void release(DecodedResource resource, boolean isCancel) {
        if (!releasing && !isCancel) {
            // The flag blocks nested recycling: a release reached from inside recycle sees it set
            // and posts the resource instead.
            releasing = true;
            resource.recycle();
            releasing = false;
        } else {
            ((Handler) target).obtainMessage(1, resource).sendToTarget();
        }
    }

    private static final String TAG = "BillingLogger";

    public void logBillingEvent(zzji billingEvent) {
        if (this.releasing) {
            zzc.zzn(TAG, "Skipping logging since initialization failed.");
            return;
        }

        // Any failure while sending is caught and only logged, including a target of the wrong
        // type, because the cast sits inside the try.
        try {
            ((TransportEventSender) this.target).send(new zq(null, billingEvent, ku3.DEFAULT, null), new IndexExceptions(1));
        } catch (Throwable th) {
            zzc.zzn(TAG, "logging failed.");
        }
    }
}
