/*
 * When run, wraps the task and the callback in a CallbackTask and submits it to the owner's
 * executor, so the work runs there and not on the thread that called run. The type maps to the
 * CallbackTask mode without being copied straight across: 0 gives 0, 1 gives 2, and any other type
 * gives 1.
 */
package unnamed;

public final class ForwardingRunnable implements Runnable {
    public final int type;
    public final ExecutorOwner owner;
    public final Runnable task;
    public final MultiRoleHandler callback;

    @Override
    public final void run() {
        int i = this.type;
        MultiRoleHandler multiRoleHandler = this.callback;
        Runnable runnable = this.task;
        ExecutorOwner owner = this.owner;
        switch (i) {
            case 0:
                owner.executor.execute(new CallbackTask(runnable, multiRoleHandler, 0));
                return;
            case 1:
                owner.executor.execute(new CallbackTask(runnable, multiRoleHandler, 2));
                return;
            default:
                owner.executor.execute(new CallbackTask(runnable, multiRoleHandler, 1));
                return;
        }
    }

    public ForwardingRunnable(ExecutorOwner owner, Runnable runnable, MultiRoleHandler callback, int i) {
        this.type = i;
        this.owner = owner;
        this.task = runnable;
        this.callback = callback;
    }
}
