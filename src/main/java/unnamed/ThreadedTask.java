/*
 * Subclasses implement execute; submit hands the Runnable built in the constructor to
 * zzbzw.zza.zza and returns its future, and setWorker stores a thread in the volatile worker
 * field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbzw;

public abstract class ThreadedTask {
    private final Runnable task;
    private volatile Thread worker;

    public ThreadedTask() {
        this.task = new DispatchRunnable2(this, 0);
    }

    public static void setWorker(ThreadedTask threadedTask, Thread thread) {
        threadedTask.worker = thread;
    }

    public abstract void execute();

    public ListenableFuture submit() {
        return zzbzw.zza.zza(this.task);
    }
}
