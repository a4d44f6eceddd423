/*
 * Binder interface for controlling one ad remotely. Setters attach listeners, the size,
 * configuration, video options, identifiers and custom data. loadAd and loadAdWithListener start a
 * load from a zzm request. showAd, pause, resume, stopLoading and destroy move it through its
 * lifecycle. Getters report loading and ready state and return the objects attached earlier. Only
 * some methods declare RemoteException, so callers must catch it only on those.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzef;
import com.google.android.gms.ads.internal.client.zzga;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.client.zzy;
import com.google.android.gms.internal.ads.zzbag;
import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbtn;
import com.google.android.gms.internal.ads.zzbtq;
import com.google.android.gms.internal.ads.zzbwc;

public interface IAdManager extends IInterface {
   void stopLoading();

   void resume() throws RemoteException;

   /**
    * Takes the RemoteCallback type that AdClickListenerStub implements, so a stub wrapping an
    * AdEventListener2 can be passed here to receive click notifications.
    */
   void setAdClickListener(RemoteCallback listener);

   void setAdListener(AdListenerBinder listener);

   void setAdShowListener(AdMetadataListener listener);

   /**
    * Paired with getAdSize, which returns the same zzs type.
    */
   void setAdSize(zzs adSize) throws RemoteException;

   void setAppEventListener(AppEventListenerBinder listener);

   void setRequestConfiguration(zzbag configuration) throws RemoteException;

   void setVideoOptions(zzy videoOptions) throws RemoteException;

   void setCorrelator(AdCallback correlator) throws RemoteException;

   void setOnPaidEventListener(zzef listener);

   void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

   void setInAppPurchaseListener(zzbtn listener);

   void setImmersiveMode(boolean enabled);

   void setRenderConfiguration(zzbdg configuration);

   void setAdMetadataListener(AdMetadataBinder listener);

   void setPlayStorePurchaseParams(zzbtq listener, String params);

   void setUserId(String userId);

   void setRewardListener(zzbwc listener);

   void setAdUnitId(String adUnitId);

   void setAdServiceListener(zzga listener);

   /**
    * Paired with getCustomData, which returns a SessionBinder without declaring RemoteException,
    * unlike this setter.
    */
   void setCustomData(SessionBinder data) throws RemoteException;

   void showAd();

   boolean isLoading();

   boolean isReady();

   boolean isPlaying();

   boolean loadAd(zzm request);

   void setAdInfoListener(AdInfoListener listener);

   Bundle getExtras();

   zzs getAdSize() throws RemoteException;

   AdListenerBinder getAdListener() throws RemoteException;

   AppEventListenerBinder getAppEventListener() throws RemoteException;

   VideoControllerBinder getVideoController() throws RemoteException;

   VideoOptionsBinder getVideoOptions() throws RemoteException;

   SessionBinder getCustomData();

   String getMediationAdapterClassName() throws RemoteException;

   String getResponseInfo();

   String getAdUnitId();

   void destroy() throws RemoteException;

   /**
    * Unlike loadAd, which returns a boolean, this variant reports through an AdLoadCallback;
    * AdServiceProxy is one such callback, and it sends the results on over its binder.
    */
   void loadAdWithListener(zzm request, AdLoadCallback callback) throws RemoteException;

   void pause() throws RemoteException;
}
