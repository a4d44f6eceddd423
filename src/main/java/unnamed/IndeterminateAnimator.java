/*
 * Drives an indeterminate progress animation with two ObjectAnimators: an endless linear one over
 * animationFraction lasting 5400 ms, and a 333 ms eased one over completeEndFraction.
 * startAnimation builds each animator once and reuses it on later calls, then resets the segment
 * index and completion progress before starting the rotation. Each offset table holds four
 * millisecond offsets within one rotation cycle.
 */
package unnamed;

import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class IndeterminateAnimator extends AnimatorDelegate {
    /**
     * Entries are 1350 ms apart, so four of them span the 5400 ms rotation duration.
     */
    public static final int[] PRIMARY_OFFSETS = {0, 1350, 2700, 4050};
    public static final int[] SECONDARY_OFFSETS = {667, 2017, 3367, 4717};
    public static final int[] END_OFFSETS = {1000, 2350, 3700, 5050};
    public static final FractionProperty animationFractionProperty = new FractionProperty(Float.class, "animationFraction", 0);
    public static final FractionProperty completeEndFractionProperty = new FractionProperty(Float.class, "completeEndFraction", 1);
    public ObjectAnimator rotationAnimator;
    public ObjectAnimator completeEndAnimator;
    public float progress;
    public float completeEndProgress;
    public int currentSegment = 0;
    public IndicatorState indicatorState = null;
    public final IndicatorSpec spec;
    public final FastOutSlowInInterpolator interpolator;

    public IndeterminateAnimator(IndicatorSpec spec) {
        this.spec = spec;
        this.interpolator = new FastOutSlowInInterpolator();
    }

    public final void startAnimation() {
        // Creating each animator only while it is null keeps one animator and one listener per
        // instance across repeated starts.
        if (this.rotationAnimator == null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, animationFractionProperty, 0f, 1f);
            this.rotationAnimator = animator;
            animator.setDuration(5400L);
            // A null interpolator makes the Android animator run linearly, so the fraction
            // advances evenly over the cycle.
            this.rotationAnimator.setInterpolator(null);
            this.rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            this.rotationAnimator.addListener(new AnimatorEndListener(this, 1));
        }
        if (this.completeEndAnimator == null) {
            ObjectAnimator endAnimator = ObjectAnimator.ofFloat(this, completeEndFractionProperty, 0f, 1f);
            this.completeEndAnimator = endAnimator;
            endAnimator.setDuration(333L);
            this.completeEndAnimator.setInterpolator(this.interpolator);
            this.completeEndAnimator.addListener(new CompleteEndListener(this));
        }
        // Every start begins again at segment 0 with the first count from the spec and no
        // completion progress.
        this.currentSegment = 0;
        ((SizeHolder) segments.get(0)).count = spec.counts[0];
        this.completeEndProgress = 0f;
        rotationAnimator.start();
    }
}
