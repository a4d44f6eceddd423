/*
 * Builds one of two image caches when invoked, chosen by mode. Mode 0 returns a new
 * ImageMemoryCache sized from a fraction of the app's memory class. Any other mode returns a disk
 * cache stored in PodcastUiHelper.sharedFactory. Both branches read their Context from
 * contextHolder.context. The disk branch creates the cache directory, sizes the cache from the
 * volume's capacity, and guards the shared field with the PodcastUiHelper.typeNine lock so that
 * concurrent callers get the same instance.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okio.Path;

public final class CacheProvider extends Lambda implements Function0 {
    /**
     * 0 selects the memory cache; every other value selects the shared disk cache.
     */
    public final int mode;
    /**
     * Its context field is cast to Context, so it must hold one.
     */
    public final ConnectionHandler2 contextHolder;

    public CacheProvider(ConnectionHandler2 contextHolder, int mode) {
        super(0);
        this.mode = mode;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object invoke() {
        double d;
        Context context;
        ImageDiskCache diskCache;
        switch (this.mode) {
            case 0:
                context = (Context) this.contextHolder.context;
                Bitmap.Config config = ImageUtils.DEFAULT_PREFERRED_CONFIG;
                d = 0.2d;
                try {
                    Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
                    // Null check: a missing ActivityManager throws here, the catch swallows it,
                    // and d keeps its 0.2 default.
                    systemService.getClass();
                    // Low-RAM devices get 0.15 of the memory class instead of 0.2.
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception e) {
                }
                WeakRefCache weakCache = new WeakRefCache(4);
                int i = 0;
                if (d > 0.0d) {
                    Bitmap.Config config2 = ImageUtils.DEFAULT_PREFERRED_CONFIG;
                    // Fallback memory class in megabytes, used when the ActivityManager lookup
                    // fails.
                    int i2 = 256;
                    try {
                        Object systemService2 = ContextCompat.getSystemService(context, ActivityManager.class);
                        systemService2.getClass();
                        ActivityManager activityManager = (ActivityManager) systemService2;
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // FLAG_LARGE_HEAP
                        if ((applicationInfo.flags & 1048576) != 0) {
                            i2 = activityManager.getLargeMemoryClass();
                        } else {
                            i2 = activityManager.getMemoryClass();
                        }
                    } catch (Exception e2) {
                    }
                    // memory class is in megabytes
                    i = (int) (d * i2 * 1024.0d * 1024.0d);
                }
                // Example: d 0.2 with memory class 256 gives 0.2 × 256 × 1048576 = 53687091 bytes
                // after the int cast, so MultiTypeHolder2 is chosen; a size of zero or less falls
                // back to MultiRoleHandler. Both share weakCache with the returned
                // ImageMemoryCache.
                return new ImageMemoryCache(i > 0 ? new MultiTypeHolder2(i, weakCache) : new MultiRoleHandler(weakCache, 23), weakCache);
            default:
                PodcastUiHelper lock = PodcastUiHelper.typeNine;
                context = (Context) this.contextHolder.context;
                synchronized (lock) {
                    // The cache is created on the first call; later calls skip this block and
                    // return the stored instance.
                    if (PodcastUiHelper.sharedFactory == null) {
                        CacheFileSystem cacheFileSystem = CacheFileSystems.system;
                        TaskDispatcher taskDispatcher = TaskDispatchers.shared;
                        IoDispatcher ioDispatcher = IoDispatcher.instance;
                        // 10 MB default, kept if the StatFs sizing below fails.
                        long j = 10485760;
                        Bitmap.Config config3 = ImageUtils.DEFAULT_PREFERRED_CONFIG;
                        File cacheDir = context.getCacheDir();
                        if (cacheDir != null) {
                            cacheDir.mkdirs();
                            File imageCacheDir = FileReaders.childDirectory(cacheDir);
                            String separator = Path.DIRECTORY_SEPARATOR;
                            Path path = JobKey.openFileSource(imageCacheDir);
                            try {
                                File directory = path.toFile();
                                directory.mkdir();
                                String absolutePath = directory.getAbsolutePath();
                                // Example: a 64,000,000,000-byte volume gives 1,280,000,000,
                                // clamped down to 262144000; a 100,000,000-byte volume gives
                                // 2,000,000, raised to 10485760.
                                StatFs statFs = new StatFs(absolutePath);
                                // 2% of the volume, kept between 10 MB and 250 MB
                                j = GeneralUtils.coerceInLong((long) (0.02d * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), 10485760, 262144000);
                            } catch (Exception e3) {
                            }
                            PodcastUiHelper.sharedFactory = new ImageDiskCache(j, ioDispatcher, cacheFileSystem, path);
                        } else {
                            // Thrown inside the lock with sharedFactory still null, so a later
                            // call tries again.
                            throw new IllegalStateException("cacheDir == null");
                        }
                    }
                    diskCache = PodcastUiHelper.sharedFactory;
                }
                return diskCache;
        }
    }
}
