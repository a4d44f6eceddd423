/*
 * Returns a fresh EpisodeStateHolder on every zzb call, acting as its zzher provider.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzher;

public final class SeedStateProvider implements zzher {
    @Override
    public final Object zzb() {
        return new EpisodeStateHolder();
    }
}
