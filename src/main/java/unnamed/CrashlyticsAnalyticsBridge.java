/*
 * Fills three Crashlytics roles with one object: deferred-dependency handler, analytics event
 * logger and breadcrumb source. Each callback passes the held proxy and its own arguments to a
 * matching static method on AnalyticsDeferredProxy, so all behaviour lives in that proxy.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
    public final AnalyticsDeferredProxy proxy;

    public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Runs when the deferred analytics dependency becomes available, handing its provider to the
     * proxy.
     */
    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a(proxy, provider);
    }

    @Override
    public void logEvent(String event, Bundle data) {
        AnalyticsDeferredProxy.b(proxy, event, data);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy.c(proxy, handler);
    }
}
