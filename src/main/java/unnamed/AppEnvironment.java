package unnamed;

import kotlin.ResultKt;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Binder;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

/**
 * Wraps a Context for cache files, package lookups, connectivity and logout. Every method except
 * the constructors needs a non-null context.
 */
public final class AppEnvironment implements FileSource, bv1 {
    public Context context;

    public AppEnvironment(Context context) {
        this.context = context;
    }

    @Override
    public File getFile() {
        Context context = this.context;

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
        return file;
    }

    /**
     * The wrappers are built in dependency order: settings before registry, the scheduler before
     * the closeable provider, and the disk source before the memory layer. Moving a step can pass
     * in a reference that is not yet set.
     */
    public ResourceHolder createImageLoader() {
        if (this.context != null) {
            ResourceHolder h = new ResourceHolder();
            ew3 primaryWrapped = ProviderUtils.wrap(Preconditions2.a);
            h.primaryRef = primaryWrapped;
            SettingsType settings = new SettingsType(context, 1);
            h.settings = settings;
            SettingsType registry = new SettingsType(settings, 0);
            ew3 wrapped = ProviderUtils.wrap(new ContextServiceProvider(settings, registry, 0));
            h.secondaryRef = wrapped;
            SettingsType settingsRef = h.settings;
            h.scheduler = new SchedulerType(settingsRef, 1);
            ew3 scheduled = h.tempRef = ProviderUtils.wrap(new SchedulerType(settingsRef, 0));
            SchedulerType scheduler = h.scheduler;
            ContextServiceProvider closeable = new ContextServiceProvider(scheduler, scheduled, 1);
            ew3 referenced = ProviderUtils.wrap(closeable);
            h.closeableRef = referenced;
            ServiceSupplier supplier = new ServiceSupplier(1);
            SettingsType shared = h.settings;

            gd4 diskSource = new gd4(shared, referenced, supplier, 0);
            ew3 primary = h.primaryRef;
            ew3 secondary = h.secondaryRef;
            ou0 bridge = new ou0(primary, secondary, diskSource, referenced, referenced);
            ContextRepositoryProvider repo = new ContextRepositoryProvider(shared, secondary, referenced, diskSource, primary, referenced, referenced);
            pa5 disk = new pa5(primary, referenced, diskSource, referenced);

            gd4 memory = new gd4(bridge, repo, disk, 1);
            h.pendingRef = ProviderUtils.wrap(memory);
            return h;

        } else {
            // Without a context, this reports the missing Context and returns null if that call
            // returns.
            ThrowingCallback.throwMustBeSet(Context.class.getCanonicalName());
            return null;
        }
    }

    /**
     * Flags come first and the package name second, the reverse of PackageManager's own order.
     */
    public ApplicationInfo getApplicationInfoFor(int n, String s) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(s, n);
    }

    public PackageInfo getPackageInfoFor(final int n, final String s) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(s, n);
    }

    /**
     * A call from this app's own uid is decided by m72.q. For another caller, an uid with no
     * package name counts as not an instant app.
     */
    public boolean isCallerInstantApp() {
        final int callingUid = Binder.getCallingUid();
        final int myUid = android.os.Process.myUid();
        Context context = this.context;

        if (callingUid == myUid) {
            return m72.q(context);
        }

        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    /**
     * Stored user data, the cached token and both saved names are cleared before the redirect to
     * login. The names are set to "" rather than removed. The analytics event is logged only when
     * analytics is available.
     */
    public void forceLogout() {

        final Context context = this.context;

        ResultKt.D(context).clearAll();
        TokenStorage.cachedToken = null;
        TokenStorage.putString(context, "user_name", "");
        TokenStorage.putString(context, "last_username", "");
        Logger4.d("clear the username and last username");
        Logger4.c("!!!direct to login activity!!!");
        final FirebaseAnalytics analytics = GeneralUtils.analytics;
        if (analytics != null) {
            analytics.logEvent("user_force_logout", null);
        }
        AppUtils2.redirectToLoginOnRefreshFailure(context);

    }

    @Override
    public Object get() {
        // May return null if the service is unavailable.
        return (ConnectivityManager)this.context.getSystemService("connectivity");
    }

    /**
     * Leaves context null, so context must be assigned before any other method is used.
     */
    public AppEnvironment() {}
}
