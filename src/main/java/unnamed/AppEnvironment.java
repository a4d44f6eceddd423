/*
 * Wraps a Context to serve several unrelated needs. It picks a disk cache directory for a
 * FileSource and returns the ConnectivityManager as a javax Provider. It wires the datatransport
 * runtime's dagger factories into a ResourceHolder. It also does package manager lookups, checks
 * whether the Binder caller is an instant app, and performs a forced logout that clears stored
 * user data and redirects to login. The only state the methods share is the context field.
 */
package unnamed;

import kotlin.ResultKt;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Binder;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import javax.inject.Provider;

public final class AppEnvironment implements FileSource, Provider {
    /**
     * This stays null after the no-argument constructor. Apart from createImageLoader, every
     * method dereferences it without a check, so it must be set before any of them is called.
     */
    public Context context;

    public AppEnvironment(Context context) {
        this.context = context;
    }

    @Override
    public File getFile() {
        Context context = this.context;

        // Prefers the internal cache subfolder, but only if it already exists. Otherwise it falls
        // back to the external cache subfolder when that location is writable. On a first run with
        // no internal folder yet and a writable external cache, the external path is returned.
        File cacheDir = context.getCacheDir();
        File file = null;
        if (cacheDir == null) {
            file = null;
        }
        else {
            file = new File(cacheDir, "image_manager_disk_cache");
        }
        if (file != null && file.exists()) {
            return file;
        }
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null && externalCacheDir.canWrite()) {
            return new File(externalCacheDir, "image_manager_disk_cache");
        }
        // Reached when the internal folder is absent and the external cache is missing or
        // read-only. The internal path is returned even though it does not exist. The result is
        // null only when getCacheDir returned null.
        return file;
    }

    /**
     * The transport runtime's providers (the served datatransport library's factories; the event
     * and uptime clocks are the ones its component uses). The wrappers are built in dependency order: settings before registry, the scheduler before
     * the closeable provider, and the disk source before the memory layer. Moving a step can pass
     * in a reference that is not yet set.
     */
    public ResourceHolder createImageLoader() {
        // With no context, the null value is passed to checkBuilderRequirement, which rejects a
        // missing builder requirement, instead of wiring anything.
        if (this.context != null) {
            ResourceHolder h = new ResourceHolder();
            // DoubleCheck memoizes the provider, so one executor instance is shared by the
            // scheduler, the uploader and the work initializer built below.
            h.primaryRef = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
            // InstanceFactory wraps the context as a provider that returns it. The same provider
            // feeds the registry, the schema manager, the package name and the work scheduler.
            Provider settings = InstanceFactory.create(context);
            h.settings = settings;
            // The creation context factory takes the context and both clocks. It is only used as
            // an input to the memoized metadata backend registry.
            Provider registry = CreationContextFactory_Factory.create(settings, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create());
            h.secondaryRef = DoubleCheck.provider(MetadataBackendRegistry_Factory.create(settings, registry));
            Provider settingsRef = h.settings;
            // The SchemaManager factory takes the context, database name and schema version. It is
            // stored in h.scheduler and later passed to the SQLite event store.
            h.scheduler = SchemaManager_Factory.create(settingsRef, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create());
            // The memoized package name provider goes into tempRef and is also kept locally for
            // the event store.
            Provider scheduled = h.tempRef = DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(settingsRef));
            Provider scheduler = h.scheduler;
            Provider closeable = SQLiteEventStore_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), EventStoreModule_StoreConfigFactory.create(), scheduler, scheduled);
            // The store is memoized once, and this single instance is then passed for several
            // parameters of the work scheduler, the DefaultScheduler, the Uploader and the
            // WorkInitializer.
            Provider referenced = DoubleCheck.provider(closeable);
            h.closeableRef = referenced;
            Provider supplier = SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());
            Provider shared = h.settings;

            // The work scheduler depends on the memoized store and the scheduling config, so both
            // must exist before this call.
            Provider diskSource = SchedulingModule_WorkSchedulerFactory.create(shared, referenced, supplier, TimeModule_UptimeClockFactory.create());
            Provider primary = h.primaryRef;
            Provider secondary = h.secondaryRef;
            // DefaultScheduler receives the shared executor, the backend registry, the work
            // scheduler, and the store in two argument positions.
            Provider bridge = DefaultScheduler_Factory.create(primary, secondary, diskSource, referenced, referenced);
            Provider repo = Uploader_Factory.create(shared, secondary, referenced, diskSource, primary, referenced, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), referenced);
            Provider disk = WorkInitializer_Factory.create(primary, referenced, diskSource, referenced);

            // The TransportRuntime is built last because it needs the scheduler, the uploader and
            // the initializer. It is memoized into pendingRef, so each ResourceHolder yields one
            // runtime.
            Provider memory = TransportRuntime_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), bridge, repo, disk);
            h.pendingRef = DoubleCheck.provider(memory);
            return h;

        } else {
            Preconditions.checkBuilderRequirement(context, Context.class);
            return null;
        }
    }

    /**
     * The parameters come in as flags first and package name second, and are reordered for
     * PackageManager. An unknown package raises NameNotFoundException to the caller.
     */
    public ApplicationInfo getApplicationInfoFor(int n, String s) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(s, n);
    }

    public PackageInfo getPackageInfoFor(final int n, final String s) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(s, n);
    }

    public boolean isCallerInstantApp() {
        final int callingUid = Binder.getCallingUid();
        final int myUid = android.os.Process.myUid();
        Context context = this.context;

        // When the caller is this process, InstantApps checks this app's own context.
        if (callingUid == myUid) {
            return InstantApps.isInstantApp(context);
        }

        // For another caller, the UID is resolved to a package name and the PackageManager is
        // asked about that name. A UID with no name yields false.
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    public void forceLogout() {

        final Context context = this.context;

        // Wipes the store returned by AppUtils5.getMmkv and drops the in-memory cached token. It
        // then blanks both stored user names. All of this happens before the redirect.
        AppUtils5.getMmkv(context).clearAll();
        TokenStorage.cachedToken = null;
        TokenStorage.putString(context, "user_name", "");
        TokenStorage.putString(context, "last_username", "");
        Logger4.d("clear the username and last username");
        Logger4.e("!!!direct to login activity!!!");
        // The analytics event is sent only when GeneralUtils has an analytics instance. Otherwise
        // logout proceeds silently.
        final FirebaseAnalytics analytics = GeneralUtils.analytics;
        if (analytics != null) {
            analytics.logEvent("user_force_logout", null);
        }
        AppUtils2.redirectToLoginOnRefreshFailure(context);

    }

    @Override
    public Object get() {
        // Looks the service up on each call, using the "connectivity" service name, and casts the
        // result to ConnectivityManager.
        return (ConnectivityManager)this.context.getSystemService("connectivity");
    }

    public AppEnvironment() {}
}
