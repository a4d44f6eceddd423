/*
 * Draws three dots in a row centred in the view and pulses them in turn. Each dot's looping
 * animator writes its scale into scaleFloats and requests a redraw, and draw scales each dot about
 * its own centre.
 */
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class ProgressLoadingIndicator extends Indicator {
    public static final float SCALE = 1.0f;

    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The dot radius is a sixth of the shorter side after setting aside 32 px for the two 16
        // px gaps. With a 200×200 view the radius is 28, startX is 28 and the centres land at 28,
        // 100 and 172, so the row spans the width exactly.
        float translateX = (Math.min(getWidth(), getHeight()) - 32f) / 6;
        float startX = (getWidth() / 2) - (2 * translateX + 16);
        float startY = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(startX + 2 * i * translateX + 16 * i, startY);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, translateX, paint);
            canvas.restore();
        }


    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();

        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each 750 ms cycle shrinks a dot to 0.3 and back. The delays of 120, 240 and 360 ms
            // make the shrink travel from left to right.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[index]);
            addUpdateListener(scaleAnim, animation -> {
                scaleFloats[index] = (float) animation.getAnimatedValue();
                postInvalidate();
            });

            animators.add(scaleAnim);
        }
        return animators;
    }


}
