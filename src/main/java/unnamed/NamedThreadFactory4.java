/*
 * A ThreadFactory that gives every thread it creates the same fixed name and the daemon flag
 * chosen at construction. Daemon threads do not keep the JVM running once other threads end.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory {
    
    public final String threadName;
    
    public final boolean daemon;

    public NamedThreadFactory4(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread2 = new Thread(
            runnable, this.threadName
        );
        thread2.setDaemon(this.daemon);
        return thread2;
    }
}
