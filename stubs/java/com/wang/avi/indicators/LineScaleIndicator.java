// Stand-in for AVLoadingIndicatorView's LineScaleIndicator: five bars that shrink and grow in turn.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class LineScaleIndicator extends Indicator {
    private final float[] lineScales = {1f, 1f, 1f, 1f, 1f};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float step = getWidth() / 11f;
        for (int i = 0; i < lineScales.length; i++) {
            canvas.save();
            canvas.translate((2 + i * 2) * step - step / 2, getHeight() / 2f);
            canvas.scale(1f, lineScales[i]);
            canvas.drawRoundRect(new RectF(-step / 2, -getHeight() / 2.5f, step / 2, getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < lineScales.length; i++) {
            final int index = i;
            ValueAnimator anim = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            anim.setDuration(1000);
            anim.setRepeatCount(-1);
            // The bars start 0, 120, 240, 360 and 480 ms apart, while the library's
            // LineScaleIndicator uses 100 to 500 ms in steps of 100.
            anim.setStartDelay(i * 120L);
            addUpdateListener(anim, a -> {
                lineScales[index] = (float) a.getAnimatedValue();
                postInvalidate();
            });
            animators.add(anim);
        }
        return animators;
    }
}
