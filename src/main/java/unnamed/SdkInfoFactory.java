/*
 * Factory that, on each zzb call, reads a Context, a long, a PackageInfo, a KeyInfo and a
 * ScheduledExecutorService from its five providers and builds a new SdkInfo from them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzher;
import com.google.android.gms.internal.ads.zzhfa;
import com.google.android.gms.internal.ads.zzhfj;

import java.util.concurrent.ScheduledExecutorService;

public final class SdkInfoFactory implements zzher {
   public final zzche contextProvider;
   public final zzhfj longProvider;
   public final zzhfj packageInfoProvider;
   public final zzhfj keyInfoProvider;
   public final zzhfj executorProvider;

   /**
    * The zzhfa arguments are stored in zzhfj fields, so zzhfa must be assignable to zzhfj.
    */
   public SdkInfoFactory(zzche contextProvider, zzhfa longProvider, zzhfa packageInfoProvider, zzhfa keyInfoProvider, zzhfa executorProvider) {
      this.contextProvider = contextProvider;
      this.longProvider = longProvider;
      this.packageInfoProvider = packageInfoProvider;
      this.keyInfoProvider = keyInfoProvider;
      this.executorProvider = executorProvider;
   }

   @Override
   public final Object zzb() {
      Context context = this.contextProvider.zza();
      long longValue = ((Long)this.longProvider.zzb()).longValue();
      PackageInfo packageInfo = (PackageInfo)this.packageInfoProvider.zzb();
      KeyInfo keyInfo = (KeyInfo)this.keyInfoProvider.zzb();
      ScheduledExecutorService executor = (ScheduledExecutorService)this.executorProvider.zzb();
      SdkInfo sdkInfo = new SdkInfo(context, longValue, packageInfo, keyInfo, executor);
      return sdkInfo;
   }
}
