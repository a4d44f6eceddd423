/*
 * Implements all four AnimatorListener callbacks as empty bodies, for use where a listener object
 * is required but no reaction to start, end, cancel or repeat is wanted.
 */
package unnamed;

import android.animation.Animator;

final public class NoOpAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
