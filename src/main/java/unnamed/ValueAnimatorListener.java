/*
 * Base animator listener that moves a drawable's elevation from its current value to a
 * subclass-supplied target. The first update of each run captures both ends, later updates
 * interpolate between them, and the end callback applies the target and resets the listener for
 * the next run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class ValueAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    /**
     * True between the first update of a run and its end, so start and end are captured once per
     * run.
     */
    public boolean animating;
    public final FabMotionController host;
    public float startValue;
    public float endValue;

    public ValueAnimatorListener(FabMotionController fabImpl) {
        this.host = fabImpl;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int endInt = (int) this.endValue;
        ShapeDrawable2 shapeDrawable = this.host.shapeDrawable;
        if (shapeDrawable != null) {
            // The exact target is applied at the end, since the last update may not land on a
            // fraction of 1.
            shapeDrawable.setElevation(endInt);
        }
        this.animating = false;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (!this.animating) {
            ShapeDrawable2 shapeDrawable = this.host.shapeDrawable;
            // A missing drawable is treated as elevation 0.
            this.startValue = shapeDrawable == null ? 0.0f : shapeDrawable.state.elevation;
            this.endValue = computeEndValue();
            this.animating = true;
        }
        float from = this.startValue;
        // Linear interpolation. For example, start 2, end 8 and fraction 0.5 give 5.
        float to = from + ((this.endValue - from) * animator.getAnimatedFraction());
        // The value is truncated toward zero before being applied, so 4.9 becomes 4.
        int f = (int) to;
        ShapeDrawable2 shapeDrawable2 = this.host.shapeDrawable;
        if (shapeDrawable2 != null) {
            shapeDrawable2.setElevation(f);
        }
    }

    /**
     * Called once per run, on its first update, to fix the target elevation.
     */
    public abstract float computeEndValue();
}
