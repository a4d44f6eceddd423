/*
 * Runs an endless heartbeat scale pulse on one view. pause, resume, stop and release act only
 * while the set is running, except that release always removes the listeners. Nothing here starts
 * the set.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public final class PulseAnimationController {
    public final AnimatorSet animatorSet;

    public PulseAnimationController(View view) {
        // Nine keyframes are spread evenly over the 3000 ms cycle, so each of the eight steps
        // lasts 375 ms; X and Y share values, so the view scales uniformly.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.0f, 1.0f, 0.8f, 1.0f, 0.8f, 1.2f, 0.8f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.0f, 1.0f, 0.8f, 1.0f, 0.8f, 1.2f, 0.8f, 1.0f);
        AnimatorSet animator = new AnimatorSet();
        ObjectAnimator heartbeatAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{scaleX, scaleY});
        // The delay applies only before the first cycle.
        heartbeatAnimator.setStartDelay(500);
        heartbeatAnimator.setDuration(3000);
        // So it repeats until ended or cancelled.
        heartbeatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animator.play(heartbeatAnimator);
        animator.addListener(new NoOpAnimatorListener());
        this.animatorSet = animator;
    }

    public final void pause() {
        if (this.animatorSet.isRunning()) {
            this.animatorSet.pause();
        }
    }

    public final void resume() {
        if (this.animatorSet.isRunning()) {
            this.animatorSet.resume();
        }
    }

    /** Ends a running pulse; the set can be started again later. */
    public final void stop() {
        if (this.animatorSet.isRunning()) {
            this.animatorSet.end();
        }
    }

    public final void release() {
        if (this.animatorSet.isRunning()) {
            this.animatorSet.end();
            // end settles the view on the final values before cancel; listeners are removed even
            // when the set was not running.
            this.animatorSet.cancel();
        }
        this.animatorSet.removeAllListeners();
    }
}
