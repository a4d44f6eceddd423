/*
 * Callable that returns one of two values read through the analytics instance's zza() object, with
 * kind choosing which getter is used.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsIdCallable implements Callable {
    public final int kind;
    public final FirebaseAnalytics analytics;

    public AnalyticsIdCallable(FirebaseAnalytics firebaseAnalytics, int i) {
        this.kind = i;
        this.analytics = firebaseAnalytics;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 returns zzG; every other kind, not only 1, returns zzH.
        switch (this.kind) {
            case 0:
                return this.analytics.zza().zzG();
            default:
                return this.analytics.zza().zzH();
        }
    }
}
