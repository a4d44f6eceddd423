// Stand-in for MPAndroidChart's utils.ViewPortHandler: the chart's content area and its horizontal zoom and scroll, kept within limits.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    /** The current zoom and scroll: x scale (index MSCALE_X) and x translation (MTRANS_X). */
    public final Matrix touchMatrix = new Matrix();
    /** Scratch matrix for zoom steps. */
    public final Matrix zoomMatrixBuffer = new Matrix();
    public float minScale = 1f;
    public float maxScale = Float.MAX_VALUE;
    /** The chart view's height in pixels, set with the content area. */
    public float chartHeight;
    private final float[] values = new float[9];

    /** Keeps m's x scale within [minScale, maxScale] and its x scroll within the content; y stays unscaled. */
    public void constrainTo(RectF content, Matrix m) {
        m.getValues(values);
        float scale = Math.min(Math.max(minScale, values[Matrix.MSCALE_X]), maxScale);
        float minTrans = -content.width() * (scale - 1f);
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MTRANS_X] = Math.min(Math.max(values[Matrix.MTRANS_X], minTrans), 0f);
        values[Matrix.MSCALE_Y] = 1f;
        values[Matrix.MTRANS_Y] = 0f;
        m.setValues(values);
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float getScaleX() {
        touchMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getTransX() {
        touchMatrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /** Zooms by factor about the pixel x, then applies the limits. */
    public void zoom(float factor, float pivotX) {
        zoomMatrixBuffer.set(touchMatrix);
        zoomMatrixBuffer.postScale(factor, 1f, pivotX - contentRect.left, 0f);
        constrainTo(contentRect, zoomMatrixBuffer);
        touchMatrix.set(zoomMatrixBuffer);
    }

    /** Scrolls by dx pixels, then applies the limits. */
    public void translate(float dx) {
        zoomMatrixBuffer.set(touchMatrix);
        zoomMatrixBuffer.postTranslate(dx, 0f);
        constrainTo(contentRect, zoomMatrixBuffer);
        touchMatrix.set(zoomMatrixBuffer);
    }
}
