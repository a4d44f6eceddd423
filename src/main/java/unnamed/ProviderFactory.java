/*
 * Factory whose zzb builds one of two objects from three providers, selected by type. Type 0 wraps
 * either a SignalRequestHandler or an AdLoadCallbackRouter, together with an executor from
 * zzffh.zzc, in a zzddk. Any other type builds an AdLoadCallbackRouter from an SdkInfo, an int and
 * a String.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzddk;
import com.google.android.gms.internal.ads.zzffh;
import com.google.android.gms.internal.ads.zzgcs;
import com.google.android.gms.internal.ads.zzher;
import com.google.android.gms.internal.ads.zzhfa;
import com.google.android.gms.internal.ads.zzhfj;

public final class ProviderFactory implements zzher {
   public final int type;
   public final zzhfj firstProvider;
   public final zzhfj secondProvider;
   public final zzhfj thirdProvider;

   public ProviderFactory(zzhfa firstProvider, zzhfa secondProvider, zzhfa thirdProvider, int type) {
      this.type = type;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   @Override
   public final Object zzb() {
      int type = this.type;
      zzhfj firstProvider = this.firstProvider;
      zzhfj secondProvider = this.secondProvider;
      zzhfj thirdProvider = this.thirdProvider;
      switch (type) {
         case 0:
            // Both candidates are taken from their providers before the choice, so both providers
            // are called every time.
            Object signalHandler = (SignalRequestHandler)firstProvider.zzb();
            AdLoadCallbackRouter router = (AdLoadCallbackRouter)secondProvider.zzb();
            zzgcs executor = zzffh.zzc();
            // Value 2 selects the router, anything else the signal handler.
            Object selected = ((Integer)thirdProvider.zzb()).intValue() == 2 ? router : signalHandler;
            return new zzddk(selected, executor);
         default:
            // Providers are read in constructor order: first as SdkInfo, second unboxed to int,
            // third as String. A null Integer throws on unboxing.
            return new AdLoadCallbackRouter((SdkInfo)firstProvider.zzb(), ((Integer)secondProvider.zzb()).intValue(), (String)thirdProvider.zzb());
      }
   }
}
