package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factories for the transport's pools.
 */
public final class ThreadFactories {
    /**
     * Daemon threads named by the format, whose %d is the thread's number.
     */
    public static ThreadFactory named(String nameFormat) {
        return new ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build();
    }
}
