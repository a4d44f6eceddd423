/*
 * Tracks one outstanding ping and notifies its listeners once it finishes. The ping ends exactly
 * once, either through runCallbacks with a ticker reading or through fail with a status. The done
 * flag, checked under the object lock, decides which call wins, and the later call becomes a
 * no-op. Listeners added before the end are kept in insertion order and notified after the lock is
 * released; listeners added later are notified immediately with the stored outcome. An executor
 * that throws is logged at SEVERE and does not stop the remaining notifications.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PingFuture {
    public static final Logger LOGGER = Logger.getLogger(PingFuture.class.getName());
    /**
     * Maps each listener to its executor in insertion order. It is set to null once the ping is
     * done, and addCallback no longer touches it after that point.
     */
    public LinkedHashMap callbacks = new LinkedHashMap();
    public boolean done;
    /**
     * Non-null only after fail; after a normal finish, readNanos holds the result instead.
     */
    public FailureStatus failure;
    public long readNanos;
    public final long timeoutNanos;
    public final hq4 ticker;

    public PingFuture(long j, hq4 stopwatch) {
        this.timeoutNanos = j;
        this.ticker = stopwatch;
    }

    public final void addCallback(PingListener listener) {
        // Every callback added here is paired with InlineExecutor.INSTANCE.
        InlineExecutor executor = InlineExecutor.INSTANCE;
        PingNotifier notifier;
        synchronized (this) {
            if (!this.done) {
                this.callbacks.put(listener, executor);
                return;
            }
            FailureStatus status = this.failure;
            // The notifier is built inside the lock from the stored outcome but run outside it, so
            // a callback never runs while this lock is held.
            notifier = status != null ? new PingNotifier(listener, status) : new PingNotifier(listener, this.readNanos);
        }
        try {
            executor.execute(notifier);
        } catch (Throwable th2) {
            Logger logger = LOGGER;
            Level level = Level.SEVERE;
            logger.log(level, "Failed to execute PingCallback", th2);
        }
    }

    public final void fail(FailureStatus status) {
        LinkedHashMap linkedHashMap;
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            this.failure = status;
            linkedHashMap = this.callbacks;
            // The map is taken and set to null under the lock, so no listener can join after this
            // snapshot, and callbacks run outside the lock.
            this.callbacks = null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            executeCallback((PingListener) entry.getKey(), (Executor) entry.getValue(), status);
        }
    }

    public final long getTimeoutNanos() {
        return this.timeoutNanos;
    }

    public final void runCallbacks() {
        long nanos;
        LinkedHashMap linkedHashMap;
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            // ticker.a() is read once and stored, so listeners added later receive the same value.
            nanos = this.readNanos = this.ticker.a();
            linkedHashMap = this.callbacks;
            this.callbacks = null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Executor executor = (Executor) entry.getValue();
            PingListener listener = (PingListener) entry.getKey();
            PingNotifier notifier = new PingNotifier(listener, nanos);
            try {
                executor.execute(notifier);
            } catch (Throwable th2) {
                LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", th2);
            }
        }
    }

    public static void executeCallback(PingListener listener, Executor executor, FailureStatus status) {
        PingNotifier notifier = new PingNotifier(listener, status);
        try {
            executor.execute(notifier);
        } catch (Throwable th2) {
            LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", th2);
        }
    }
}
