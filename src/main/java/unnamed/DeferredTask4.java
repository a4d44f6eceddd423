/*
 * Runs one of ten deferred jobs chosen by the type code, treating the two stored objects as that
 * job's arguments, and returns the job's result when executed as a Callable. The jobs cover
 * sync-tree listen bookkeeping, a click-signal lookup, reading or caching a user agent, applying a
 * context function, two analytics queries, WebView settings setup, and a consent-gated app
 * instance id lookup. Each case casts first and second to the types it expects, so the
 * constructor's type code must match the objects passed with it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzr;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.Tag;
import com.google.firebase.database.core.operation.ListenComplete;
import com.google.firebase.database.core.operation.OperationSource;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DeferredTask4 implements Callable
{
    /**
     * Picks the branch in call(); any value outside 0 to 8 runs the consent-checked app instance
     * id lookup.
     */
    public final int type;
    public final java.lang.Object first;
    public final java.lang.Object second;

    @Override
    public final java.lang.Object call()
    {
        int type = this.type;
        Object first = this.first;
        Object second = this.second;
        switch (type)
        {
            // Marks the query inactive in persistence and returns null.
            case 0:
                ((SyncTree)first).persistenceManager.setQueryInactive((QuerySpec)second);
                return null;
            case 1:
                SyncTree syncTree = (SyncTree)first;
                // Persists the default query at the path as complete before applying a server
                // ListenComplete there, returning what applying it yields.
                syncTree.persistenceManager.setQueryComplete(QuerySpec.defaultQueryAtPath((Path)second));
                return syncTree.applyOperationToSyncPoints(new ListenComplete(OperationSource.SERVER, (Path)second));
            case 2:
                SyncTree tree = (SyncTree)first;
                QuerySpec querySpec = tree.queryForTag((Tag) second);
                // An unknown tag gives an empty list rather than null and leaves persistence
                // untouched.
                if (querySpec == null)
                {
                    return Collections.EMPTY_LIST;
                }
                tree.persistenceManager.setQueryComplete(querySpec);
                // The ListenComplete carries a source built from the query's params and an empty
                // path, and is applied to that tagged query.
                return tree.applyTaggedOperation(querySpec, new ListenComplete(OperationSource.forServerTaggedQuery(querySpec.getParams()),
                        Path.getEmptyPath()));
            case 3:
                // Here first holds the string argument and second the provider.
                return ((ClickSignalsProvider) second).getClickSignals((String)first);
            case 4:
                // Only the locally cached value is persisted back
                boolean persist = false;
                Context context = (Context) second;
                Context appContext = (Context)first;
                SharedPreferences prefs;
                // A null second context falls back to the app context's preferences, the only path
                // on which persist is set.
                if (context != null)
                {
                    AdLog.info("Attempting to read user agent from Google Play Services.");
                    prefs = context.getSharedPreferences("admob_user_agent", 0);
                }
                else
                {
                    AdLog.info("Attempting to read user agent from local cache.");
                    prefs = appContext.getSharedPreferences("admob_user_agent", 0);
                    persist = true;
                }

                String userAgent = prefs.getString("user_agent", "");
                // A missing or empty stored value falls back to the platform default user agent.
                // For example, an empty local cache reads WebSettings and writes the result back,
                // while the Play Services path only reads.
                if (TextUtils.isEmpty(userAgent))
                {
                    AdLog.info("Reading user agent from WebSettings");
                    userAgent = WebSettings.getDefaultUserAgent(appContext);
                    if (persist)
                    {
                        prefs.edit().putString("user_agent", userAgent).apply();
                        AdLog.info("Persisting user agent.");
                    }
                }
                return userAgent;

            case 5:
                return ((ContextFunction)second).apply((Context)first);
            case 6:
                AppInstanceIdAnalytics analytics = ((AnalyticsHolder)first).analytics;
                // ensureReady runs before the store is read, and the store must pass
                // requireInitialized before the query by the app id in second.
                analytics.ensureReady();
                AnalyticsStore store = analytics.store;
                AppInstanceIdAnalytics.requireInitialized(store);
                return store.queryByAppId((String)second);
            case 7:
                AppInstanceIdAnalytics measurement = ((AnalyticsHolder)first).analytics;
                measurement.ensureReady();
                // Wraps the app data collected for the request's app id field a.
                return new zzao(measurement.collectAppData(((zzr)second).a));
            case 8:
                AdRuntime runtime = ActivityLauncher.runtime;
                // Points WebView database storage at the ads database file of the context in
                // first, enables DOM storage and pinch zoom without on-screen controls, blocks
                // content access, and returns true.
                String databasePath = ((Context)first).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings settings = (WebSettings)second;
                settings.setDatabasePath(databasePath);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDisplayZoomControls(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                zzbcc flag = zzbcl.zzaV;
                AdComponentsHolder holder = AdComponentsHolder.INSTANCE;
                // Text zoom is pinned to 100 only when the flag read through the shared holder is
                // true.
                if (((Boolean)holder.flagReader.zza(flag)).booleanValue())
                {
                    settings.setTextZoom(100);
                }
                settings.setAllowContentAccess(false);
                return true;
            default:
                zzr data1 = (zzr)second;
                String appId = data1.a;
                // An empty app id fails here before any consent lookup.
                Checks.checkNotEmpty(appId);
                AppInstanceIdAnalytics service = (AppInstanceIdAnalytics)first;
                ConsentSettings consent = service.getConsent(appId);
                ConsentType storage = ConsentType.ANALYTICS_STORAGE;
                String appInstanceId = null;
                // Both the app's stored consent and the consent parsed from the request's w field
                // must grant analytics storage; otherwise a warning is logged and null is
                // returned.
                if (consent.isGranted(storage) && ConsentSettings.parse(100, data1.w).isGranted(storage))
                {
                    appInstanceId = service.resolveAppInfo(data1).getAppInstanceId();
                }
                else
                {
                    service.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                }
                return appInstanceId;
        }
    }

    public DeferredTask4(AppInstanceIdAnalytics data, zzr data1)
    {
        super();
        // Type 9 has no case of its own and so reaches the default branch; the service must be
        // non-null.
        type = 9;
        second = data1;
        Objects.requireNonNull(data);
        first = data;
    }

   public DeferredTask4(int type, Object first, Object second)
    {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before first, for callers that hold the arguments in that order.
     */
    public DeferredTask4(int type, Object second, boolean data1, Object first)
    {
        this.type = type;
        this.second = second;
        this.first = first;
    }
}
