package unnamed;

import java.util.concurrent.Future;

public final class FutureSubscription implements Subscription2 {
    public final ScheduledRunnable holder;
    public final Future future;

    public FutureSubscription(ScheduledRunnable holder, Future future) {
        this.holder = holder;
        this.future = future;
    }

    @Override // unnamed.Subscription2
    public final boolean isUnsubscribed() {
        return this.future.isCancelled();
    }

    @Override // unnamed.Subscription2
    public final void unsubscribe() {
        // Interrupt only when cancelled from a thread other than the one running the task
        if (this.holder.get() != Thread.currentThread()) {
            this.future.cancel(true);
        } else {
            this.future.cancel(false);
        }
    }
}
