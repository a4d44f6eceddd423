/*
 * RxJava new-thread worker whose threads come from the supplied factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryScheduler extends rx.internal.schedulers.NewThreadWorker {
    public ThreadFactoryScheduler(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
