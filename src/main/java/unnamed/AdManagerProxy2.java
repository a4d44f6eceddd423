/*
 * Declares a binder interface, extending Android's IInterface, through which callers hand
 * listeners, ad-size data and view options to a remote ad-loading service and obtain its loader
 * service. Four of the thirteen methods declare RemoteException, so only those calls report a
 * cross-process failure as a checked exception.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.zzbfl;
import com.google.android.gms.internal.ads.zzbgu;
import com.google.android.gms.internal.ads.zzbgx;
import com.google.android.gms.internal.ads.zzbha;
import com.google.android.gms.internal.ads.zzbhd;
import com.google.android.gms.internal.ads.zzbhh;
import com.google.android.gms.internal.ads.zzbhk;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzbmi;

public interface AdManagerProxy2 extends IInterface {
    /**
     * Registers two listeners tied to the given template id. A RemoteException means the call to
     * the remote side failed.
     */
    void addCustomListener(String templateId, zzbhd listener, zzbha clickListener) throws RemoteException;

    AdLoaderService getLoaderService() throws RemoteException;

    /**
     * Declares no RemoteException, like eight other methods here, so an implementation cannot
     * throw it as a checked exception from this call.
     */
    void setAdChoicesListener(zzbfl adChoices);

    void setAdEventListener(AdEventCallback listener) throws RemoteException;

    void setAdManagerAdViewOptions(AdManagerAdViewOptions options);

    void setAdRequestListener(zzbhk listener) throws RemoteException;

    void setAdSizeInfo(zzbhh listener, zzs adSize);

    void setNativeAdListener(zzbgu listener);

    void setNativeAdOptions(zzbgx listener);

    void setOnAdClickListener(zzblz listener);

    void setOnPaidEventListener(PaidEventCallback listener);

    void setPublisherAdViewOptions(PublisherAdViewOptions options);

    void setVideoListener(zzbmi listener);
}
