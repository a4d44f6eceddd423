/*
 * Exposes one process-wide instance holding three concurrent maps that callers read and write
 * directly. The class adds no locking or logic of its own beyond a shared logger.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

public final class CacheRegistry {
    public static final Logger LOGGER = Logger.getLogger(CacheRegistry.class.getName());

    public static final CacheRegistry INSTANCE = new CacheRegistry();

    /**
     * Built without a comparator, so its keys are kept in natural order and must be mutually
     * Comparable.
     */
    public final ConcurrentSkipListMap indexedKeys;
    public final ConcurrentHashMap pendingEntries;
    public final ConcurrentHashMap notifications;

    public CacheRegistry() {
        new ConcurrentSkipListMap<>();
        this.indexedKeys = new ConcurrentSkipListMap<>();
        this.pendingEntries = new ConcurrentHashMap<>();
        this.notifications = new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
