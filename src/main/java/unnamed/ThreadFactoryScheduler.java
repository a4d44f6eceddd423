package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryScheduler extends ThreadWorker {
    public ThreadFactoryScheduler(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
