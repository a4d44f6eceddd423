/*
 * Each action is scheduled through poolWorker.scheduleActual with tasks as its parent composite.
 * Calling unsubscribe on this worker therefore cancels exactly those actions.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.internal.schedulers.ScheduledAction;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * One computation worker handed out by ComputationScheduler: its tasks run on a shared pool
 * thread, and unsubscribing it cancels only the tasks scheduled through it.
 */
public final class ExecutorWorker extends Scheduler.Worker {
    public final ThreadFactoryScheduler poolWorker;
    public final CompositeSubscription tasks = new CompositeSubscription();

    public ExecutorWorker(ThreadFactoryScheduler poolWorker) {
        this.poolWorker = poolWorker;
    }

    @Override
    public Subscription schedule(Action0 action) {
        // An immediate schedule is a delayed one with a delay of 0 ms.
        return schedule(action, 0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Subscription schedule(final Action0 action, long delayTime, TimeUnit unit) {
        // Once this worker is unsubscribed, every new schedule returns an already-unsubscribed
        // subscription, and its action never runs.
        if (tasks.isUnsubscribed()) {
            return Subscriptions.unsubscribed();
        }
        ScheduledAction scheduled = poolWorker.scheduleActual(() -> {
            // The check is repeated at run time because unsubscribe can happen between scheduling
            // and running; a delayed action is then skipped.
            if (!tasks.isUnsubscribed()) {
                action.call();
            }
        }, delayTime, unit, tasks);
        return scheduled;
    }

    @Override
    public void unsubscribe() {
        tasks.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return tasks.isUnsubscribed();
    }
}
