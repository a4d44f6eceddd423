/*
 * A Runnable whose behaviour is picked by an int. Kind 0 does nothing and names itself
 * EmptyRunnable. Any other kind sweeps the executors registered in SchedulerPoolFactory.POOLS,
 * forgetting the ones that are shut down and purging the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorCleanupRunnable implements Runnable {
    public final int kind;

    public ExecutorCleanupRunnable(int i) {
        this.kind = i;
    }

    private void noOp() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            default:
                // Drop executors that were shut down and purge cancelled tasks from the rest
                ArrayList arrayList = new ArrayList(SchedulerPoolFactory.POOLS.keySet());
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) obj;
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        SchedulerPoolFactory.POOLS.remove(scheduledThreadPoolExecutor);
                    } else {
                        scheduledThreadPoolExecutor.purge();
                    }
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "EmptyRunnable";
            default:
                // Other kinds keep Object's default class-name-and-hash text.
                return super.toString();
        }
    }
}
