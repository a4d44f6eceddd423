/*
 * Contract for an in-memory bitmap cache keyed by memory-cache keys, with a trim hook that takes a
 * level.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface ImageMemoryCache {
    void put( MemoryCache.Key memoryCache, Bitmap bitmap, Map map) ;

    CacheValue get2( MemoryCache.Key memoryCache) ;

    void trim( int level ) ;
}
