/*
 * Cache bounded by the total size of its entries, not their count, that evicts the least recently
 * accessed entry first. Subclasses can override the sizeOf and entryRemoved hooks, and get, put
 * and trimToSize synchronize on the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache {
    public final LinkedHashMap entries;
    public final long maxSize;
    public long currentSize;

    public SizeBoundedCache(long maxSize) {
        // Access order true makes get move an entry to the end, so iteration starts at the least
        // recently used entry.
        this.entries = new LinkedHashMap(100, 0.75F, true);
        this.currentSize = 0L;
        this.maxSize = maxSize;
    }

    public final synchronized Object get(Object key) {
        CacheEntry entry = (CacheEntry)this.entries.get(key);
        return entry != null ? entry.value : null;
    }

    public int sizeOf(Object value) {
        return 1;
    }
    public void entryRemoved(Object key, Object value) {
    }
    public final synchronized Object put(Object key, Object value) {
        long itemSize = (long)this.sizeOf(value);
        // An item at least as large as the whole limit is never stored. It is reported as removed,
        // and any entry already under that key stays in place.
        if (itemSize >= this.maxSize) {
            this.entryRemoved(key, value);
            return null;
        } else {
            if (value != null) {
                this.currentSize += itemSize;
            }
            CacheEntry oldEntry = (CacheEntry)this.entries.put(key, value == null ? null : new CacheEntry(value, (int)itemSize));
            if (oldEntry != null) {
                this.currentSize -= (long)oldEntry.size;
                if (!oldEntry.value.equals(value)) {
                    this.entryRemoved(key, oldEntry.value);
                }
            }

            this.trimToSize(this.maxSize);
            return oldEntry != null ? oldEntry.value : null;
        }
    }

    public final synchronized void trimToSize(long maxSize) {
        // Evicts from the front until the total fits; for example, with limit 10 and sizes 4, 4, 4
        // from oldest to newest, one entry goes and the total drops from 12 to 8.
        while(this.currentSize > maxSize) {
            Iterator i = this.entries.entrySet().iterator();
            Map.Entry toEvict = (Map.Entry)i.next();
            CacheEntry entry = (CacheEntry)toEvict.getValue();
            this.currentSize -= (long)entry.size;
            Object key = toEvict.getKey();
            i.remove();
            this.entryRemoved(key, entry.value);
        }

    }
}
