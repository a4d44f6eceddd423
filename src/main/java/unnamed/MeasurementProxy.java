/*
 * Implements MeasurementBridge by forwarding each call, with its arguments unchanged and in the
 * same order, to one method of a wrapped zzfb and returning that method's result directly.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy implements MeasurementBridge {
    public final zzfb delegate;

    /**
     * Every bridge method dereferences the delegate, so a null delegate fails on first use rather
     * than here.
     */
    public MeasurementProxy(zzfb delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        this.delegate.zzu(adUnitId);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        this.delegate.zzv(adUnitId);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.zzz();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.zzA();
    }

    @Override
    public final List getConditionalUserProperties(String name, String prefix) {
        // Nothing is filtered or wrapped on the way back; the caller receives whatever list zzn
        // returns.
        return this.delegate.zzn(name, prefix);
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.zzy();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.zzB();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.zzx();
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        // The includeInternal flag is passed through as given, and the map comes straight from
        // zzC.
        return this.delegate.zzC(origin, name, includeInternal);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // The Bundle is passed by reference, so later changes the caller makes to it are visible
        // to the delegate.
        this.delegate.zzi(origin, name, params);
    }

    @Override
    public final void setDefaultEventParameters(Bundle params) {
        this.delegate.zzl(params);
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle params) {
        this.delegate.zzm(origin, name, params);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        // The limit is looked up per origin on every call, and nothing is cached here.
        return this.delegate.zzF(origin);
    }
}
