package unnamed;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The Rx schedulers as one object: getInstance().io (under each name the callers use) is the
 * shared IO scheduler that background work subscribes on.
 */
public final class SchedulerProvider {
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public final Scheduler io = Schedulers.io();
    public final Scheduler computation = Schedulers.computation();
    public final Scheduler ioScheduler = io;
    public final Scheduler background = io;
    public final Scheduler backgroundScheduler = io;
    public final Scheduler workScheduler = io;
    public final Scheduler workerScheduler = io;
    public final Scheduler worker = io;
    public final Scheduler subscribeScheduler = io;
    public final Scheduler scheduler = io;

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    public static SchedulerProvider get() {
        return INSTANCE;
    }

    public static SchedulerProvider instance() {
        return INSTANCE;
    }

    public static SchedulerProvider schedulers() {
        return INSTANCE;
    }

    public static Scheduler io() {
        return INSTANCE.io;
    }
}
