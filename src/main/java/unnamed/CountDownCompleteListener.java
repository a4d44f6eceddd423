/*
 * Task completion listener that counts the latch down once per completion, whatever the task's
 * outcome, so a thread awaiting the latch resumes. kind picks a switch branch, but both branches
 * count down the same way.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownCompleteListener implements OnCompleteListener {
    public final int kind;
    
    public final CountDownLatch latch;

    public CountDownCompleteListener(CountDownLatch countDownLatch, int i) {
        this.kind = i;
        this.latch = countDownLatch;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }
}
