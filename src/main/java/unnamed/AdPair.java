/*
 * Immutable pair holding one zzccp and one zzcbk in the public final fields first and second.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.ads.zzccp;

public final class AdPair {
    public final zzccp first;
    public final zzcbk second;

    public AdPair(zzccp first, zzcbk second) {
        this.first = first;
        this.second = second;
    }
}
