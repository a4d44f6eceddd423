/*
 * Delayed task that, when run, resumes the stored continuation with the payload without
 * dispatching. Resumption therefore happens on the thread that runs the task. toString appends the
 * continuation to the base description.
 */
package unnamed;

public final class ScheduledCallbackTask extends DelayedBase {
    public final Payload payload;
    public final CancellableContinuation2 callback;

    @Override
    public final void run() {
        this.callback.resumeUndispatched(this.payload);
    }

    public ScheduledCallbackTask(Payload payload, long delay, CancellableContinuation2 callback) {
        super(delay);
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final String toString() {
        return super.toString() + this.callback;
    }
}
