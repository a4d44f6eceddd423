/*
 * Animator listener that moves a side sheet view's margin from a start value toward 0 as the
 * animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final int startMargin;
    public final View view;
    public final ViewGroup.MarginLayoutParams params;

    public SideSheetAnimatorListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view2) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = i;
        this.view = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each frame interpolates between startMargin and 0 by the animated fraction, has the
        // behavior's helper write it into the params, and requests layout so the changed params
        // are applied.
        this.behavior.a.applyMargin(this.params, ColorUtil.interpolate(this.startMargin, 0, valueAnimator.getAnimatedFraction()));
        this.view.requestLayout();
    }
}
