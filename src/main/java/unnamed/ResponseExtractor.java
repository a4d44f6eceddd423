/*
 * Implements zzgbo by casting its argument to ResponseSource and returning toFuture.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgbo;

public final class ResponseExtractor implements zzgbo {

    @Override
    public final PendingFuture zza(Object object) {
        return ((ResponseSource)object).toFuture();
    }
}
