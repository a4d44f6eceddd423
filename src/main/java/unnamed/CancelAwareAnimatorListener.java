/*
 * Shows the target's UserVisibleImageButton when an animation starts and hides it when the
 * animation finishes normally, while mirroring the running animator into target.l and 1 or 0 into
 * target.q.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelAwareAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final ek1 target;
    public final boolean goneOnEnd;

    public CancelAwareAnimatorListener(ek1 target, boolean goneOnEnd) {
        this.target = target;
        this.goneOnEnd = goneOnEnd;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.target.q = 0;
        this.target.l = null;
        // A cancelled animation still clears q and l above but skips the hide, so the button stays
        // as it was.
        if (this.cancelled) {
            return;
        }
        UserVisibleImageButton userVisibleImageButton = this.target.r;
        boolean goneOnEnd = this.goneOnEnd;
        // 8 is View.GONE, 4 is View.INVISIBLE
        userVisibleImageButton.setVisibilityInternal(goneOnEnd ? 8 : 4, goneOnEnd);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.target.r.setVisibilityInternal(0, this.goneOnEnd);
        this.target.q = 1;
        this.target.l = animation;
        // Reset on every start so a listener reused for a new run is not left marked cancelled.
        this.cancelled = false;
    }
}
