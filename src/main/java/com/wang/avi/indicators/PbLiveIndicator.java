/*
 * Draws three vertical bars standing on the bottom edge and animates their heights. Each bar's
 * looping animator takes scaleYFloats[i] down to 0.2 and back. draw applies that value as a
 * vertical scale about the bottom edge, so the bars bounce with start delays of 100, 300 and 600
 * ms.
 */
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Pb liveActivity animation
 */
public class PbLiveIndicator extends LineScaleIndicator {
    //调高 和 调低的比率
    public static final float SCALE = 1.0f;
    public static final int CYLINDER_COUNT = 3; //简单柱体的个数
    float[] scaleYFloats = new float[]{SCALE, SCALE, SCALE};

    /**
     * 绘制柱体
     * 修改y的比率 和 大小的变换
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        //获取宽度的1/6计算出第一个柱体
        float translateX = getWidth() / 6;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            // The bar centres fall at 1.5, 3.5 and 5.5 times translateX; with width 600 and
            // translateX 100 the bars span 100–200, 300–400 and 500–600. Translating to
            // getHeight() puts the origin on the bottom edge, so the y scale shrinks each bar down
            // toward it.
            canvas.translate((i * 2 + 2) * translateX - (translateX / 2), getHeight());
            canvas.scale(SCALE, scaleYFloats[i]);
            //柱体的宽度=translateX, 高度随缩放动态改变
            RectF rectF = new RectF(-translateX / 2, -getHeight() / 1.3f, translateX / 2, 0);
            canvas.drawRect(rectF, paint);
            canvas.restore();
        }


    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        /**
         * Scale 等比变化
         */
        final long[] delays = new long[]{100, 300, 600};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // One 900 ms cycle runs 1 → 0.2 → 1, so a bar is at its shortest halfway through.
            ValueAnimator scaleLiveAnim = ValueAnimator.ofFloat(SCALE, 0.2f, SCALE);
            scaleLiveAnim.setDuration(900);
            scaleLiveAnim.setRepeatCount(-1);
            scaleLiveAnim.setStartDelay(delays[index]);
            addUpdateListener(scaleLiveAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[index] = (float) animation.getAnimatedValue(); //更新尺寸范围
                    postInvalidate(); //重绘
                }
            });
            animators.add(scaleLiveAnim);
        }
        return animators;
    }


}
