/*
 * Receives incoming binder calls for the IAdClickListener interface and passes each click to the
 * wrapped AdEventListener2: zzdD sends transaction 1 to notifyComplete, which calls onAdClicked.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzayb;

public final class AdClickListenerStub extends zzayb implements RemoteCallback {
   public final AdEventListener2 listener;

   public AdClickListenerStub(AdEventListener2 listener) {
      super("com.google.android.gms.ads.internal.client.IAdClickListener");
      this.listener = listener;
   }

   @Override
   public final void notifyComplete() {
      this.listener.onAdClicked();
   }

   // Transaction 1 is the click notification.
   @Override
   public final boolean zzdD(int code, Parcel data, Parcel reply, int flags) {
      if (code == 1) {
         this.notifyComplete();
         // Reached only after onAdClicked returns, so an exception from the listener propagates
         // out of zzdD instead of being reported as success.
         reply.writeNoException();
         return true;
      } else {
         // Any code other than 1 is returned as unhandled, with nothing written to the reply.
         return false;
      }
   }
}
