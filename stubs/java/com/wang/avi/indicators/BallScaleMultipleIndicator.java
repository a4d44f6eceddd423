// Stand-in for AVLoadingIndicatorView's BallScaleMultipleIndicator: three circles that grow from the centre and fade, one after another.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.wang.avi.Indicator;

import java.util.ArrayList;

/**
 * Three circles, each growing from nothing to full size about the centre as its alpha falls from
 * 255 to 0 over one second, repeating, starting 0, 200 and 400 ms in.
 */
public class BallScaleMultipleIndicator extends Indicator {
    private final float[] ballScales = {1f, 1f, 1f};
    private final int[] ballAlphas = {255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        for (int i = 0; i < ballScales.length; i++) {
            paint.setAlpha(ballAlphas[i]);
            canvas.save();
            canvas.scale(ballScales[i], ballScales[i], getWidth() / 2f, getHeight() / 2f);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = {0, 200, 400};
        for (int i = 0; i < ballScales.length; i++) {
            final int index = i;
            ValueAnimator scale = ValueAnimator.ofFloat(0f, 1f);
            scale.setInterpolator(new LinearInterpolator());
            scale.setDuration(1000);
            scale.setRepeatCount(-1);
            scale.setStartDelay(delays[i]);
            addUpdateListener(scale, a -> {
                ballScales[index] = (float) a.getAnimatedValue();
                postInvalidate();
            });
            ValueAnimator alpha = ValueAnimator.ofInt(255, 0);
            alpha.setInterpolator(new LinearInterpolator());
            alpha.setDuration(1000);
            alpha.setRepeatCount(-1);
            alpha.setStartDelay(delays[i]);
            addUpdateListener(alpha, a -> {
                ballAlphas[index] = (int) a.getAnimatedValue();
                postInvalidate();
            });
            animators.add(scale);
            animators.add(alpha);
        }
        return animators;
    }
}
