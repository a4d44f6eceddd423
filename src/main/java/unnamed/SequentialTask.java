/*
 * A task that either hands off to a host's pending work or drains a serial runner's queue batch by
 * batch, depending on which constructor built it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SequentialTask extends TaskRunnable2 {
    public final int mode;
    public final Object target2;

    public SequentialTask(TaskHost host, SerialRunner runner) {
        super(host.taskQueue, 1);
        this.mode = 1;
        this.target2 = runner;
    }

    public SequentialTask(TaskHost callback, TaskQueue lifecycleReset) {
        super(lifecycleReset, 1);
        this.mode = 0;
        this.target2 = callback;
    }

    @Override
    public final void doTask() {
        switch (this.mode) {
            case 0:
                Object target = this.target2;
                ((TaskHost) target).runPendingWork();
                return;
            default:
                SerialRunner executor = (SerialRunner) this.target2;
                List list = new ArrayList();

                // Swap in an empty list under the lock, then run the drained batch outside it
                while (true) {
                    List tempList;
                    synchronized (executor) {
                        // Only an empty queue seen under the lock ends the loop. Pending is then
                        // set to null and the runner marked idle, so anything added during a batch
                        // runs in a later pass.
                        if (executor.pending.isEmpty()) {
                            executor.pending = null;
                            executor.idle = true;
                            return;
                        }

                        tempList = executor.pending;
                        executor.pending = list;
                    }

                    for (Runnable runnable : (List<Runnable>) tempList) {
                        runnable.run();
                    }

                    // The finished batch is cleared and reused as the next empty list to swap in,
                    // so just two lists alternate.
                    tempList.clear();
                    list = tempList;
                }
        }
    }
}
