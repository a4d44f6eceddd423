/*
 * Turns an IBinder into an l32 account accessor and fetches an Account through it. asInterface
 * returns the local object when the binder lives in this process and wraps it in an s26 proxy
 * otherwise. getAccount makes one call through that proxy and returns null for a null accessor or
 * a failed call.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

public abstract class AccountAccessorStub extends zzb implements l32 {
   protected AccountAccessorStub() {
      super((String) null);
   }

   public static l32 asInterface(IBinder iBinder) {
      if (iBinder == null) {
         return null;
      } else {
         // The lookup key is the interface descriptor; a local implementation registered under it
         // is used directly, with no parceling.
         IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
         return (l32)(queryLocalInterface instanceof l32 ? (l32)queryLocalInterface : new s26(iBinder, "com.google.android.gms.common.internal.IAccountAccessor"));
      }
   }

   public static Account getAccount(l32 accessor) {
      if (accessor != null) {
         // The remote call runs under this process's identity; the finally block restores the
         // caller's identity on success, on RemoteException and on the early null return.
         long clearCallingIdentity = Binder.clearCallingIdentity();

         Account account;
         try {
            zza proxy = (s26)accessor;
            Parcel parcel = proxy.zzB(2, proxy.zza());
            account = (Account)zzc.zzb(parcel, Account.CREATOR);
            parcel.recycle();
         } catch (RemoteException e) {
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
         } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
         }

         return account;
      } else {
         return null;
      }
   }
}
