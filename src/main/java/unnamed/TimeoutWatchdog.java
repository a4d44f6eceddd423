/*
 * A thread that starts itself on construction and calls onTimeout on its target unless the latch
 * is counted down within timeoutMillis. The target is held through a WeakReference, so a target
 * that has been collected is skipped.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference ref;
    public final long timeoutMillis;
    public final CountDownLatch latch;

    public boolean timedOut;

    public TimeoutWatchdog(TimeoutTarget target, long timeoutMillis){
        this.ref = new WeakReference(target);
        this.timeoutMillis = timeoutMillis;
        latch = new CountDownLatch(1);
        timedOut = false;
        // start runs last so the thread sees every field already set.
        start();
    }

    @Override
    public final void run(){
        Reference ref;
        TimeoutTarget target;
        try{
            // await returns false only when the time runs out; an interrupt is treated the same as
            // a timeout.
            if(!latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)){
                ref = this.ref;
                target = (TimeoutTarget) ref.get();
                if(target != null){
                    target.onTimeout();
                    this.timedOut = true;
                }
            }
        } catch(InterruptedException e){
            ref = this.ref;
            target = (TimeoutTarget) ref.get();
            if(target != null){
                target.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
