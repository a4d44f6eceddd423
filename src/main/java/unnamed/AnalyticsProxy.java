/*
 * Adapts a MeasurementBridge to the MeasurementProxyBase type by forwarding each overridden call,
 * with its arguments unchanged, to the delegate and returning the delegate's result as is. It
 * keeps no state of its own, so all behavior, including what happens on null arguments or thrown
 * exceptions, comes from the delegate.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsProxy extends MeasurementProxyBase {
    /**
     * Set once in the constructor and used by every override, so a null bridge makes each call
     * throw NullPointerException.
     */
    public final MeasurementBridge delegate;

    public AnalyticsProxy(MeasurementBridge measurementBridge) {
        this.delegate = measurementBridge;
    }

    @Override
    public final void zzm(String str) {
        this.delegate.zzm(str);
    }

    @Override
    public final void zzn(String str) {
        this.delegate.zzn(str);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final List zzq(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override
    public final int zzr(String str) {
        return this.delegate.zzr(str);
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.delegate.zzo(bundle);
    }

    @Override
    public final long zzl() {
        return this.delegate.zzl();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzj();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzk();
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    /**
     * The flag and both strings go through untouched, and the map returned is whatever the
     * delegate returns.
     */
    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.setUserProperty(str, str2, bundle);
    }
}
