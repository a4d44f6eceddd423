/*
 * Supplies one value from an AdResponseHolder each time zzb is called, with kind choosing which: 0
 * gives the lowercased title, 1 a new set holding that lowercased title, 2 the message, and any
 * other kind the ad data.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzher;
import com.google.android.gms.internal.ads.zzhez;

import java.util.HashSet;
import java.util.Locale;

public final class LowerCaseSupplier implements zzher {
    public final int kind;
    public final AdResponseHolder source;

    public LowerCaseSupplier(AdResponseHolder adResponseHolder, int i) {
        this.kind = i;
        this.source = adResponseHolder;
    }

    @Override // com.google.android.gms.internal.ads.zzher
    public final Object zzb() {
        int i = this.kind;
        AdResponseHolder adResponseHolder = this.source;
        switch (i) {
            case 0:
                // Locale.ROOT keeps the lowercasing the same on every device, so locale-specific
                // rules such as Turkish dotted and dotless i do not change the result.
                String lowerCase = adResponseHolder.title.toLowerCase(Locale.ROOT);
                zzhez.zzb(lowerCase);
                return lowerCase;
            case 1:
                adResponseHolder.getClass();
                HashSet hashSet = new HashSet();
                hashSet.add(adResponseHolder.title.toLowerCase(Locale.ROOT));
                return hashSet;
            case 2:
                return adResponseHolder.message;
            default:
                return adResponseHolder.adData;
        }
    }
}
