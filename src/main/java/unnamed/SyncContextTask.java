/*
 * A runnable that submits a managed task to a serial executor when run. The deferred task and the
 * delay are kept only to describe the scheduled work in toString.
 */
package unnamed;

public final class SyncContextTask implements Runnable {
    public final SerialExecutor executor;
    public final ManagedTask task;
    public final DeferredTask runnable;
    public final long delay;

    public SyncContextTask(SerialExecutor serialExecutor, ManagedTask managedTask, DeferredTask deferredTask, long j) {
        this.executor = serialExecutor;
        this.task = managedTask;
        this.runnable = deferredTask;
        this.delay = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.executor.execute(this.task);
    }

    @Override
    public final String toString() {
        long j = this.delay;
        StringBuilder strSb = new StringBuilder();
        strSb.append(this.runnable.toString());
        strSb.append("(scheduled in SynchronizationContext with delay of ");
        // The text is the deferred task's own text and then the scheduling note, with the delay
        // and a closing parenthesis added by the formatter.
        return StringFormatter2.appendWithSuffix(j, ")", strSb);
    }
}
