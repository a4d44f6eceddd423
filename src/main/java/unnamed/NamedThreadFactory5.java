/*
 * Thread factory that names threads prefix-N, using the inherited AtomicLong as the counter, and
 * makes each thread a daemon at the given priority. The one-argument constructor uses priority 5
 * (Thread.NORM_PRIORITY) and plain Threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory5 extends AtomicLong implements ThreadFactory {
    public final String namePrefix;
    public final boolean customThread;
    public final int priority;

    public NamedThreadFactory5(String namePrefix) {
        this(namePrefix, 5, false);
    }

    public NamedThreadFactory5(String namePrefix, int i, boolean z) {
        this.namePrefix = namePrefix;
        this.priority = i;
        this.customThread = z;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread;
        // incrementAndGet starts the numbering at 1, so the first thread for prefix io is named
        // io-1.
        String str = (namePrefix + '-') + incrementAndGet();
        if (customThread) {
            thread = new NonBlockingThread(str, r);
        } else {
            thread = new Thread(r, str);
        }
        thread.setPriority(priority);
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        return StringFormatter2.finish(new StringBuilder("RxThreadFactory["), namePrefix, "]");
    }
}
