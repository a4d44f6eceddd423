/*
 * Makes a remote IBinder usable as a CastServiceInterface by handing the binder and a name string
 * to its superclass.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.cast.zza;

public final class CastServiceProxy2 extends zza implements CastServiceInterface {
  public CastServiceProxy2(IBinder remote, String managerName) {
    super(remote, managerName);
  }
}
