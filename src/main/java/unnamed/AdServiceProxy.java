/*
 * Sends AdLoadCallback calls over the given binder: each method takes a parcel from zza and sends
 * it through zzda under a fixed transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzayc;

public final class AdServiceProxy extends zzaya implements AdLoadCallback {
   public AdServiceProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }

   @Override
   public final void setAdListener(zze error) throws RemoteException {
      Parcel data = this.zza();
      // setAdListener uses code 2 and passes the error into the parcel through zzayc.zzd first.
      zzayc.zzd(data, error);
      this.zzda(2, data);
   }

   @Override
   public final void destroy() throws RemoteException {
      // destroy uses code 1 and adds no arguments to the parcel.
      this.zzda(1, this.zza());
   }
}
