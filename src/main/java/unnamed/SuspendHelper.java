package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Static helpers the start-up and cache screens share: the simple disk cache's folder.
 */
public final class SuspendHelper {
    private SuspendHelper() {
    }

    /** The simple disk cache's folder, under the app's cache dir. */
    public static File getSimpleDiskCacheDir(Context context) {
        return new File(context.getCacheDir(), "simple_disk_cache");
    }

    /** Same folder as getSimpleDiskCacheDir (the name the start-up check uses). */
    public static File getCacheDir(Context context) {
        return getSimpleDiskCacheDir(context);
    }
}
