/*
 * Floats bursts of tinted heart icons up from a point near a target view inside a RelativeLayout.
 * addHeartList records a start point from the target's position and posts a batch of six hearts.
 * Each heart is a new ImageView anchored to the bottom end corner and given a random color. It
 * runs a 500 ms fade-and-grow entry, then a 3000 ms ride along a random cubic Bézier curve to the
 * top edge, fading out and doubling in size, and is removed from the layout when its animation
 * ends. The size stored in onMeasure bounds the random control points of each curve.
 */
package com.elrinix.app.podcast.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.elrinix.app.podcast.R;

import java.util.Random;

import unnamed.Logger4;

public class LiveLoveBubble extends RelativeLayout {
    private final Interpolator line = new LinearInterpolator();
    private final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private final Interpolator accdec = new AccelerateDecelerateInterpolator();
    /**
     * Color resources a heart's tint is picked from uniformly at random; addHeart bounds the pick
     * by the array length, so added entries join the choice.
     */
    private final int[] liveLoveBubbleColors = {R.color.live_love_bubble_red_color, R.color.live_love_bubble_orange_color,
            R.color.live_love_bubble_blue_color, R.color.live_love_bubble_pink_color,
            R.color.live_love_bubble_yellow_color, R.color.live_love_bubble_green_color};
    /**
     * Start of every Bézier path, written by addHeartList and read only when the posted batch
     * builds its animators, so a second call made before that batch runs moves its start point
     * too.
     */
    private float startAnimationX, startAnimationY;
    /**
     * Measured size saved in onMeasure; getPointF draws control points inside it, so hearts need a
     * measured, nonzero size.
     */
    private int mWidth, mHeight;
    private final Random random = new Random();
    private Interpolator[] interpolators;
    /**
     * Base heart size in pixels; the Bézier listener grows each heart to twice this, and
     * resetLayoutParams restores it.
     */
    private int dHeight = 144;
    private int dWidth = 144;

    private final int DEFAULT_SIZE = 6;
    private final int MAX_CHILD_COUNT = 300;
    public static final long LIVE_LOVE_BUBBLE_DURATION = 3000L;


    public LiveLoveBubble(Context context) {
        super(context);
        init();
    }

    public LiveLoveBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveLoveBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveLoveBubble(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Chains the entry animation and the Bézier flight for one heart; the set's interpolator is
     * one of the four filled in by init, chosen at random, so pacing varies from heart to heart.
     */
    private Animator getAnimator(View target) {
        AnimatorSet set = getEnterAnimator(target);
        ValueAnimator bezier = getBezierValueAnimator(target);

        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playSequentially(set, bezier);
        finalSet.setInterpolator(interpolators[random.nextInt(4)]);
        finalSet.setTarget(target);
        return finalSet;
    }

    /**
     * The first control point uses getPointF(2), so its y stays in the upper half of the area,
     * while the second can land at any height; the end point is a random x on the top edge at y 0.
     */
    private ValueAnimator getBezierValueAnimator(View target) {
        //贝塞尔曲线
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(2), getPointF(1));
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(startAnimationX, startAnimationY),
                new PointF(random.nextInt(getWidth()), 0));
        animator.addUpdateListener(new BezierListenr(target));
        animator.setTarget(target);
        animator.setDuration(LIVE_LOVE_BUBBLE_DURATION);
        return animator;
    }

    private AnimatorSet getEnterAnimator(final View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(alpha, scaleX, scaleY);
        set.setTarget(target);
        return set;
    }

    /**
     * Returns x in [0, w) and y in [0, h) divided by scale, where w and h are the measured size
     * minus 100 px, falling back to the full size when that leaves nothing. For a 1080 by 1920
     * view and scale 2, x lies in 0..979 and y in 0..909 after integer division. Random.nextInt
     * needs a positive bound, so the view must have a nonzero measured size.
     */
    private PointF getPointF(int scale) {
        PointF pointF = new PointF();
        int w = mWidth - 100;
        int h = mHeight - 100;
        Logger4.debug("live love bubble get point f x = %d, y = %d, width = %d, height = %d", w, h, mWidth, mHeight);
        if (w <= 0)
            w = mWidth;
        if (h <= 0)
            h = mHeight;
        pointF.x = random.nextInt(w);
        pointF.y = random.nextInt(h) / scale;
        return pointF;
    }

    private void init() {
        interpolators = new Interpolator[4];
        interpolators[0] = line;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accdec;
    }

    public void addHearts() {
        for (int i = 0; i < DEFAULT_SIZE; i++) {
            addHeart();
        }
    }

    /**
     * Each call adds one child view that stays until its animation ends, when AnimEndListener
     * removes it.
     */
    public void addHeart() {
        ImageView bubble = new ImageView(getContext());
        bubble.setImageResource(R.mipmap.icon_live_love_bubble_default);
        // A fresh ImageView has no layout params yet, so this path normally builds new 144 by 144
        // params.
        ViewGroup.LayoutParams lp = initBubbleViewLP((LayoutParams) bubble.getLayoutParams());
        bubble.setLayoutParams(lp);
        int color = random.nextInt(liveLoveBubbleColors.length);
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), liveLoveBubbleColors[color]));
        ImageViewCompat.setImageTintList(bubble, colorStateList);
        addView(bubble);
        Animator animator = getAnimator(bubble);
        animator.addListener(new AnimEndListener(bubble));
        animator.start();
    }

    /**
     * Sizes a heart to the base size and pins it to the parent's bottom end corner; -1 is
     * RelativeLayout.TRUE for addRule. The bottom margin is half the bubble size dimension.
     */
    private ViewGroup.LayoutParams initBubbleViewLP(LayoutParams bubble) {
        LayoutParams lp;
        if (bubble == null) {
            lp = new LayoutParams(dWidth, dHeight);
        } else {
            lp = bubble;
        }
        lp.width = dWidth;
        lp.height = dHeight;
        lp.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        lp.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.live_love_bubble_margin_right);
        lp.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.live_love_bubble_size) / 2;
        return lp;
    }

    /**
     * The cap is checked at call time but hearts are added later, so pending batches can push the
     * count past 300 in steps of six; 300 children pass the check and end at 306. getX and getY
     * are relative to the target's own parent, so the start point lines up only if that parent
     * shares this layout's coordinates.
     */
    public void addHeartList(View targetView) {
        Logger4.debug("live love bubble child count = %d", getChildCount());
        if (getChildCount() > MAX_CHILD_COUNT) {
            return;
        }
        float padding = getContext().getResources().getDimension(R.dimen.live_love_bubble_padding_right);
        float margin_right = getContext().getResources().getDimension(R.dimen.live_love_bubble_margin_right);
        float all = padding + margin_right;
        this.startAnimationX = targetView.getX() - all;
        this.startAnimationY = targetView.getY() - getContext().getResources().getDimension(R.dimen.live_love_bubble_size) / 2f;
        // Posting runs addHearts on the UI thread after the current message, which is when the
        // stored start point is read.
        post(this::addHearts);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    public class AnimEndListener extends AnimatorListenerAdapter {
        private final View target;

        public AnimEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Restores the base size on the heart's params before the heart leaves the layout.
            resetLayoutParams((LayoutParams) target.getLayoutParams());
            removeView(target);
        }
    }

    private void resetLayoutParams(LayoutParams bubble) {
        if (bubble != null && bubble.width != dWidth) {
            bubble.width = dWidth;
            bubble.height = dHeight;
        }
    }

    /**
     * Cubic Bézier with fixed control points and the animator's start and end as outer points; at
     * t 0.5 the weights are 0.125, 0.375, 0.375, 0.125, and t 0 or 1 gives the start or end
     * exactly. Each call returns a new PointF.
     */
    public static class BezierEvaluator implements TypeEvaluator<PointF> {
        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float t, PointF point0, PointF pointF3) {
            float u = 1 - t;
            PointF pointF = new PointF();
            pointF.x = u * u * u * (point0.x) + 3 * u * u * t * (pointF1.x) + 3 * u * t * t * (pointF2.x) + t * t * t * (pointF3.x);
            pointF.y = u * u * u * (point0.y) + 3 * u * u * t * (pointF1.y) + 3 * u * t * t * (pointF2.y) + t * t * t * (pointF3.y);
            return pointF;
        }
    }

    public class BezierListenr implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public BezierListenr(View target) {
            this.target = target;
        }

        /**
         * Moves the heart to the curve point, fades it from opaque to clear, and scales its layout
         * size from one to two times the base; at fraction 0.5 a 144 px heart is 216 px wide and
         * half transparent. Resizing through layout params requests a new layout each frame.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            target.setX(point.x);
            target.setY(point.y);
            target.setAlpha(1 - animation.getAnimatedFraction());

            ViewGroup.LayoutParams bubble = target.getLayoutParams();
            bubble.width = (int) (dWidth + dWidth * animation.getAnimatedFraction());
            bubble.height = (int) (dHeight + dHeight * animation.getAnimatedFraction());
            target.setLayoutParams(bubble);
        }
    }
}
