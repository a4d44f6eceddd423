/*
 * Declares a Binder-style service interface that loads ads from a request, optionally with a
 * timeout, and reports version strings and whether a load is running.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzm;

public interface AdLoaderService extends IInterface {
    String getAdapterVersion();

    String getSdkVersion();

    void loadAd(zzm request);

    void loadAdWithTimeout(zzm request, int timeout);

    boolean isLoading();
}
