/*
 * Thread factory that wraps each task in a DispatchRunnable given this factory and builds the
 * thread with the JDK default factory. Each thread is named after namePrefix with a running
 * number. Priority and thread policy are only stored in fields here; newThread does not apply them
 * itself.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory3(String str, int i, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = str;
        this.priority = i;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread;
        DispatchRunnable dispatchRunnable = new DispatchRunnable(10, this, runnable);
        newThread = DEFAULT_FACTORY.newThread(dispatchRunnable);
        Locale locale = Locale.ROOT;
        // getAndIncrement starts at 0, so threads are named "prefix Thread #0", "#1" and so on,
        // with no number reused.
        long count = this.threadCount.getAndIncrement();
        newThread.setName(this.namePrefix + " Thread #" + count);
        return newThread;
    }
}
