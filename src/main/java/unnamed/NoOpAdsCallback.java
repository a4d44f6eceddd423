/*
 * Satisfies the zzbfz ads interface with methods that do nothing, while zzb returns null for any
 * name, so every call is accepted and ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbft;
import com.google.android.gms.internal.ads.zzbfz;

public final class NoOpAdsCallback extends zzbfz {
    @Override
    public final SessionBinder zzb(String s) {
        return null;
    }

    @Override
    public final void zzc() {
    }

    @Override
    public final void zzd(SessionBinder binder) {
    }

    @Override
    public final void zzdt(String s, SessionBinder binder) {
    }

    @Override
    public final void zzdu(SessionBinder binder) {
    }

    @Override
    public final void zzdv(zzbft callback) {
    }

    /**
     * The method is synchronized, so it still takes the object's lock even though the body is
     * empty.
     */
    @Override
    public final synchronized void zzdw(SessionBinder binder) {
    }

    @Override
    public final void zzdx(SessionBinder binder) {
    }

    @Override
    public final void zze(SessionBinder binder, int value) {
    }
}
