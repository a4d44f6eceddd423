package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades a floating view in and out: the show and hide animations and the runnables that start them
 * on the view (FollowingPdcFragment removes both and cancels both when its view goes).
 */
public final class FloatAnimator {
    public final View anchorView;
    public final LazyValue<AnimatorSet> showAnimator;
    public final LazyValue<AnimatorSet> hideAnimator;
    public final LazyValue<Runnable> showRunnable;
    public final LazyValue<Runnable> hideRunnable;

    public FloatAnimator(View anchorView) {
        this.anchorView = anchorView;
        showAnimator = new LazyValue<>(() -> fade(0f, 1f));
        hideAnimator = new LazyValue<>(() -> fade(1f, 0f));
        showRunnable = new LazyValue<>(() -> () -> showAnimator.getValue().start());
        hideRunnable = new LazyValue<>(() -> () -> hideAnimator.getValue().start());
    }

    private AnimatorSet fade(float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(anchorView, View.ALPHA, from, to));
        return set;
    }

    /** The list came to rest: show the floating view. */
    public void startFloating() {
        anchorView.removeCallbacks(hideRunnable.getValue());
        anchorView.post(showRunnable.getValue());
    }

    /** The list is dragged: hide the floating view. */
    public void stopFloating() {
        anchorView.removeCallbacks(showRunnable.getValue());
        anchorView.post(hideRunnable.getValue());
    }
}
