/*
 * Releases a thread waiting on a CountDownLatch once a Play services Task completes, whether it
 * succeeded or failed, since the task's result is never read. The latch is shared through a
 * Ref.ObjectRef whose element must already hold a CountDownLatch when the task completes, or the
 * cast fails.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CompletionLatchListener implements OnCompleteListener {
    /**
     * Mode 0 also logs that the overflow history delete is done before counting down; any other
     * value only counts down.
     */
    public final int mode;
    public final Ref.ObjectRef latchHolder;

    public CompletionLatchListener(Ref.ObjectRef deleteHistoryResultHolder, int type) {
        this.mode = type;
        this.latchHolder = deleteHistoryResultHolder;
    }

    @Override
    public final void onComplete(Task task) {
        int mode = this.mode;
        Ref.ObjectRef deleteHistoryResultHolder = this.latchHolder;
        switch (mode) {
            case 0:
                // Calling getClass() on the task throws NullPointerException if the task is null,
                // so this acts as a null check.
                task.getClass();
                Logger4.debug("delete overflow history: done");
                ((CountDownLatch) deleteHistoryResultHolder.element).countDown();
                return;
            default:
                task.getClass();
                ((CountDownLatch) deleteHistoryResultHolder.element).countDown();
                return;
        }
    }
}
