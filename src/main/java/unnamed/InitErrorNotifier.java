/*
 * Reports a failed Audience Network initialization to the listener as an error init result built
 * from the stored throwable, when run.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorNotifier implements Runnable {
    public final Throwable error;
    public final AudienceNetworkAds.InitListener listener;

    public InitErrorNotifier(AudienceNetworkAds.InitListener initListener, Throwable th) {
        this.listener = initListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onInitialized(DynamicLoaderFactory.createErrorInitResult(this.error));
    }
}
