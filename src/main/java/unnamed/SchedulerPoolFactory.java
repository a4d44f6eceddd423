package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scheduled thread pools the schedulers create (SingleScheduler), which the purge task
 * (ExecutorCleanupRunnable) visits; the pools remove cancelled tasks at once.
 */
public final class SchedulerPoolFactory {
    public static final boolean removeOnCancelPolicy = true;
    public static final Map POOLS = new ConcurrentHashMap();

    private SchedulerPoolFactory() {
    }
}
