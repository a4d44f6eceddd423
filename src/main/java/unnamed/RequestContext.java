/*
 * Carries the image-loading setup shared by requests, wrapped around the application context: the
 * engine, pools, disk cache provider, target factories, modules and memory cache config. The
 * component registry is built from the supplied registry source only on the first getRegistry
 * call, through a lazy holder.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

public final class RequestContext extends ContextWrapper {
    public final List modules;
    public final ArrayPoolConfig arrayPool;
    public final LazyValue registryHolder;
    public final ArrayMap targetFactories;
    public final JobKey bitmapPool;
    public final DiskCacheProvider diskCache;
    public final ArrayPool engine;
    public final MemoryCacheConfig memoryCache;
    public ImageLoader requestManager;
    public static final TransitionDefaults defaultTransitionOptions = new TransitionDefaults();

    public RequestContext(Context context, ArrayPool arrayPool, ConnectivityCallbackHolder registry, JobKey bitmapPool, DiskCacheProvider diskCache,
                          ArrayMap targetFactories, List modules, ArrayPoolConfig arrayPool2, MemoryCacheConfig memoryCache) {
        // Wraps the application context rather than the one passed in, so holding this object does
        // not pin an activity.
        super(context.getApplicationContext());
        this.engine = arrayPool;
        this.bitmapPool = bitmapPool;
        this.diskCache = diskCache;
        this.modules = modules;
        this.targetFactories = targetFactories;
        this.arrayPool = arrayPool2;
        this.memoryCache = memoryCache;
        this.registryHolder = new LazyValue(registry);
    }

    public final ComponentRegistry getRegistry() {
        // The first call triggers the lazy build; later calls return the same registry.
        return (ComponentRegistry) this.registryHolder.get();
    }

}
