/*
 * Schedules rx actions on the ScheduledExecutorService held by the executor d and cancels them as
 * a group. Immediate actions are tracked in a and delayed ones in b, and both sit in the composite
 * c, so unsubscribing the worker reaches every tracked action. Once c is unsubscribed, scheduling
 * returns v92.a and the executor is not called. Each action is wrapped in fa1 and then in gc4,
 * added to its group before submission, and given a dc4 built from its Future.
 */
package unnamed;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// Performs the tasks and handles the cancellation
public final class ga1 extends rc4 {

    public final ia1 d;
    public final gs4 a;
    public final CompositeSubscription b;
    public final gs4 c;

    public ga1(final ia1 executor) {
        this.a = new gs4();
        this.b = new CompositeSubscription();
        // c is filled directly with a LinkedList holding a and b, so unsubscribing c unsubscribes
        // both groups.
        Subscription[] subscriptions = {this.a, this.b};
        gs4 composite = new gs4();
        List list = Arrays.asList(subscriptions);
        composite.a = new LinkedList<>(list);
        this.c = composite;
        this.d = executor;
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.c.b;
    }

    @Override
    public final void unsubscribe() {
        this.c.unsubscribe();
    }

    // Schedule action for execution immediately
    @Override
    public final Subscription b(final m4 action) {
        if (this.c.b) {
            return v92.a;
        }
        final hb3 executor = this.d;
        final fa1 task = new fa1(this, action, 0);
        final gs4 subscriptions = this.a;
        executor.getClass();
        ta4.f.e().getClass();
        final gc4 scheduledAction = new gc4(task, subscriptions);
        // The action joins its group before submission, so the group already holds it by the time
        // it can start running.
        subscriptions.a(scheduledAction);

        // Call executor
        final ScheduledExecutorService executorService = executor.a;
        final Future<?> future = executorService.submit(scheduledAction);
        // The dc4 pairing the action with its Future is added to the action's own subscriptions,
        // linking the returned subscription to the submitted task.
        scheduledAction.a.a(new dc4(scheduledAction, future));
        return scheduledAction;
    }

    // Schedule action for execution after delay
    @Override
    public final Subscription c(final m4 action, final long delay, final TimeUnit timeUnit) {
        if (this.c.b) {
            return v92.a;
        }
        final hb3 executor = this.d;
        final fa1 task = new fa1(this, action, 1);
        final CompositeSubscription innerSubscriptions = this.b;
        executor.getClass();
        ta4.f.e().getClass();
        final gc4 scheduledAction = new gc4(task, innerSubscriptions);
        innerSubscriptions.a(scheduledAction);

        // Call executor
        final ScheduledExecutorService executorService = executor.a;
        Future<?> future;
        // A zero or negative delay is submitted at once rather than scheduled.
        if (delay <= 0L) {
            future = executorService.submit(scheduledAction);
        } else {
            future = executorService.schedule(scheduledAction, delay, timeUnit);
        }
        scheduledAction.a.a(new dc4(scheduledAction, future));
        return scheduledAction;
    }
}
