/*
 * Draws three overlapping rounded bars and pulses each one with its own scale and alpha.
 * onCreateAnimators builds two looping animators per bar. Their listeners write into scaleFloats
 * and alphaInts by index and request a redraw, and draw reads both arrays on every frame, so those
 * arrays are the state shared between the animators and the drawing. The bars start 200 ms apart,
 * so the pulse ripples from bar 0 to bar 2.
 */
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * Pb follow animation
 */
public class PbFollowIndicator extends BallScaleMultipleIndicator {
    public final float scaleFloat = 0.9f;
    /**
     * Index i holds the current scale of bar i; it starts at 0.9, which is the lower bound of the
     * scale animators.
     */
    float[] scaleFloats = new float[]{scaleFloat, scaleFloat, scaleFloat}; //缩放大小
    /**
     * Index i holds the current alpha of bar i; before any update has run, these values also
     * become the keyframes of each alpha animator.
     */
    int[] alphaInts = new int[]{20, 85, 20}; //透明度

    /**
     * 设置透明度的更新
     *
     * @param index     第i个的音符
     * @param animation 动画
     */
    private void setAlphaAt(int index, ValueAnimator animation) {
        int alpha = (int) animation.getAnimatedValue();
        alphaInts[index] = alpha;
        postInvalidate();
    }

    /**
     * 设置缩放大小的更新
     *
     * @param index     第i的音符
     * @param animation 动画
     */
    private void setScaleAt(int index, ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        scaleFloats[index] = scale;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        final int height = getHeight();
        for (int i = 0; i < 3; i++) {
            // The canvas is saved and restored around each shape, so each scale applies on its
            // own. Pivot 179 is the centre of the 358-wide
            // shape.
            canvas.save();
            // At scale 0.9 the 358-wide bar draws about 322 wide, with roughly 18 px trimmed from
            // each end.
            canvas.scale(scaleFloats[i], scaleFloats[i], 179, height / 2);
            paint.setAlpha(alphaInts[i]);
            RectF rectF = new RectF(0, 0, 358, height);
            canvas.drawRoundRect(rectF, height, height, paint);
            canvas.restore();
        }

    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Bar 1 starts 200 ms after bar 0 and bar 2 starts 400 ms after it; a start delay applies
        // only before the first cycle, so the offset persists through the repeats.
        final long[] delays = new long[]{0, 200, 400};
        for (int i = 0; i < 3; i++) {
            //缩放动画
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(scaleFloat, 1f);
            scaleAnim.setInterpolator(new LinearInterpolator());
            scaleAnim.setDuration(1500);
            // -1 is ValueAnimator.INFINITE, so the scale keeps cycling from 0.9 up to 1 until the
            // animators are stopped.
            scaleAnim.setRepeatCount(-1);

            // The captured index copy makes each listener write only its own bar's slot.
            addUpdateListener(scaleAnim, animation -> setScaleAt(index, animation));
            scaleAnim.setStartDelay(delays[i]);

            //透明度动画
            ValueAnimator alphaAnim = ValueAnimator.ofInt(alphaInts);
            // The keyframes come from alphaInts, which is 20, 85, 20 when nothing has run yet, so
            // each bar brightens and fades back within one 1500 ms cycle.
            alphaAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setDuration(1500);
            alphaAnim.setRepeatCount(-1);

            addUpdateListener(alphaAnim, animation -> setAlphaAt(index, animation));
            alphaAnim.setStartDelay(delays[i]);
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;


    }


}
