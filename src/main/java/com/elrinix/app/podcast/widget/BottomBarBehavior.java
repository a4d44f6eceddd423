/*
 * Slides the attached view down out of sight when a finger-driven vertical scroll moves content up
 * (dy > 0), and slides it back when the scroll reverses. onStartNestedScroll measures once how far
 * the view sits above the coordinator's bottom edge, and hide translates by that distance while
 * show returns the translation to zero. The isAnimate flag is set when either animation starts and
 * cleared when it ends, so no new hide or show launches while one is running. INVISIBLE marks the
 * hidden state that the show branch checks for.
 */
package com.elrinix.app.podcast.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Hide runs for 300 ms; show adds 200 to this, so it runs for 500 ms.
     */
    private static final int ANIMATION_DURATION = 300;
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * True from the start callback of a hide or show until its end callback; onNestedPreScroll
     * ignores scrolls while it is set.
     */
    private boolean isAnimate;
    /**
     * Slide distance in pixels; 0 means not yet measured. Example: a coordinator 1920 px high with
     * the child at y 1800 gives 120.
     */
    private float viewY;

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only touch scrolls toggle the view; non-touch (fling) scroll steps are ignored.
        if (type == ViewCompat.TYPE_TOUCH) {
            if (dy > 0 && !isAnimate && child.getVisibility() == View.VISIBLE) {
                hide(child);
            } else if (dy < 0 && !isAnimate && child.getVisibility() == View.INVISIBLE) {
                show(child);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // Measured only while the view is visible and untranslated, so the distance comes from its
        // resting position; once it is nonzero it is never recomputed.
        if (child.getVisibility() == View.VISIBLE && viewY == 0) {
            viewY = coordinatorLayout.getHeight() - child.getY();
        }
        // Accepting only vertical nested scrolls; returning false means this behavior receives no
        // pre-scroll callbacks for that gesture.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    private void hide(final View view) {
        final ViewPropertyAnimator animator = view.animate().translationY(viewY).setInterpolator(INTERPOLATOR).setDuration(ANIMATION_DURATION);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide animates the view back to its resting position.
                show(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE rather than GONE keeps the view's layout space, and it is the exact
                // state the show branch in onNestedPreScroll tests.
                view.setVisibility(View.INVISIBLE);
                isAnimate = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                isAnimate = true;
            }
        });
        animator.start();
    }

    private void show(final View view) {
        final ViewPropertyAnimator animator = view.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(ANIMATION_DURATION + 200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show starts a hide instead.
                hide(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimate = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible as the slide-in starts, so the motion is seen and a
                // later downward scroll can hide it again.
                view.setVisibility(View.VISIBLE);
                isAnimate = true;
            }
        });
        animator.start();
    }
}
