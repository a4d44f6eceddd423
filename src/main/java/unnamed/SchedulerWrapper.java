/*
 * Base for workers that run an Action0 now or after a delay, each call returning a Subscription2
 * for the scheduled task.
 */
package unnamed;

import rx.functions.Action0;
import java.util.concurrent.TimeUnit;

public abstract class SchedulerWrapper implements Subscription2 {
    public abstract Subscription2 scheduleTask(Action0 action0);

    public abstract Subscription2 scheduleTaskAfter(Action0 action0, long j, TimeUnit timeUnit);
}
