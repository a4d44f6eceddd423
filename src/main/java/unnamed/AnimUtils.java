package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Small view animations of the live room's gift rows. */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** Moves the view vertically from one offset to another (pixels) in duration ms, after startDelay ms. */
    public static Animator createAnimator(View target, float fromY, float toY, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", fromY, toY);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }
}
