/*
 * Draws three concentric circles at the view centre and pulses them outward like ripples. For each
 * circle, onCreateAnimators builds a looping scale animator and a looping alpha animator. Their
 * listeners write into scaleFloats and alphaInts by index and request a redraw, and draw reads
 * both arrays every frame. The circles start 0, 200 and 400 ms apart, so their peaks are
 * staggered.
 */
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * Pb volume animation
 */
public class PbVolumeIndicator extends BallScaleMultipleIndicator {

    float[] scaleFloats=new float[]{0.74f,0.74f,0.74f}; //缩放大小
    int[] alphaInts = new int[]{20, 200,20}; //透明度

    @Override
    public void draw(Canvas canvas, Paint paint) {
            for (int i = 0; i < 3; i++) {
                // The canvas is saved and restored around each circle, so each scale applies on
                // its own about the view centre.
                canvas.save();
                canvas.scale(scaleFloats[i], scaleFloats[i], getWidth()/2, getHeight() / 2);
                paint.setAlpha(alphaInts[i]);
                // The radius is half the width minus 4: with width 100 it is 46, drawn at about 34
                // when the scale is 0.74 and back at 46 when it is 1.0.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2-4, paint);
                canvas.restore();
            }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators=new ArrayList<>();
        final long[] delays = new long[]{0, 200, 400};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            //缩放动画
            ValueAnimator scaleAnim= ValueAnimator.ofFloat(0.74f,1.0f);
            // The scale grows linearly from 0.74 to 1.0 over each 1500 ms cycle, then starts again
            // at 0.74 when the animator repeats.
            scaleAnim.setInterpolator(new LinearInterpolator());
            scaleAnim.setDuration(1500);
            scaleAnim.setRepeatCount(-1);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index]=(float)animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleAnim.setStartDelay(delays[index]);

            //透明度动画
            ValueAnimator alphaAnim=ValueAnimator.ofInt(20,200,20);
            // Both animators share the same duration, delay and linear timing, so alpha peaks at
            // 200 when the scale is about 0.87. It is back at 20 as the circle reaches full size.
            alphaAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setDuration(1500);
            alphaAnim.setRepeatCount(-1);
            addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphaInts[index]=(int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            alphaAnim.setStartDelay(delays[index]);
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }

}
