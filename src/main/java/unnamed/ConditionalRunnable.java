/*
 * Wraps an Action0 so it runs only while the owning ExecutorWorker's task set is not unsubscribed;
 * both variant values apply the same check.
 */
package unnamed;

public final class ConditionalRunnable implements Action0 {
    public final int variant;
    public final ExecutorWorker owner;
    public final Action0 delegate;

    public ConditionalRunnable(ExecutorWorker owner, Action0 delegate, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void call() {
        switch (this.variant) {
            case 0:
                // The flag is read when call runs, so an unsubscribe after construction still
                // suppresses the delegate.
                if (!this.owner.tasks.unsubscribed) {
                    this.delegate.call();
                    return;
                }
                return;
            default:
                if (!this.owner.tasks.unsubscribed) {
                    this.delegate.call();
                    return;
                }
                return;
        }
    }
}
