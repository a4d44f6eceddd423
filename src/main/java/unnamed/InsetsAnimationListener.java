/*
 * Animator update listener bound to one Protection. On every animation frame, mode 0 calls
 * Protection.b and any other mode calls Protection.a, each with the protection and the running
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Protection protection;

    public InsetsAnimationListener(Protection protection, int i) {
        this.mode = i;
        this.protection = protection;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                Protection.b(this.protection, valueAnimator);
                break;
            default:
                Protection.a(this.protection, valueAnimator);
                break;
        }
    }
}
