/*
 * Pairs a Runnable with a delay held by DelayedBase; running it runs the wrapped task, and its
 * text is the base text followed by the task's.
 */
package unnamed;

public final class DelayedRunnable extends DelayedBase {
    public final Runnable task;

    public DelayedRunnable(long delay, Runnable task) {
        super(delay);
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(task).toString();
    }

}
