/*
 * Holds one shared INSTANCE whose constructor creates a zzbcd, a zzbce and a zzbcj and stores them
 * in final fields, so every reader of INSTANCE gets the same three objects.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbcd;
import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbcj;

public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();
    public final zzbcd firstCodec;
    public final zzbce secondCodec;
    public final zzbcj thirdCodec;

    public AdsSettings() {
        zzbcd zzbcdVar = new zzbcd();
        zzbce zzbceVar = new zzbce();
        zzbcj zzbcjVar = new zzbcj();
        this.firstCodec = zzbcdVar;
        this.secondCodec = zzbceVar;
        this.thirdCodec = zzbcjVar;
    }
}
