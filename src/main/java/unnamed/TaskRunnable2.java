/*
 * Base runnable whose subclasses supply doWrite and doTask; switchingField chooses which one runs
 * and what guard wraps it.
 */
package unnamed;

import java.io.IOException;

public abstract class TaskRunnable2 implements Runnable {
    public final int switchingField;
    public final Object delegate;

    public TaskRunnable2(Object obj, int i) {
        this.switchingField = i;
        this.delegate = obj;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                StreamWriter writer = (StreamWriter) obj;
                try {
                    // Writing needs a sink: a null sink becomes an IOException, which, like any
                    // exception from doWrite, goes to writer.errors instead of escaping run.
                    if (writer.sink == null) {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                    doWrite();
                } catch (Exception e) {
                    writer.errors.report(e);
                }
                break;
            default:
                ContextSwapper swapper = (ContextSwapper) obj;
                // The finally block restores the value that swap returned even when doTask throws;
                // the exception still propagates.
                ContextSwapper swap = swapper.swap();
                try {
                    doTask();
                    break;
                } finally {
                    swapper.restore(swap);
                }
        }
    }

    public abstract void doWrite();

    public abstract void doTask();
}
