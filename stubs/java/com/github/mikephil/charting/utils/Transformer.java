// Stand-in for MPAndroidChart's utils.Transformer: turns chart values (x, y) into pixels of the chart view, with the current zoom and scroll.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPort;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    /** The value ranges shown across the content area at zoom 1. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange <= 0 ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange <= 0 ? 1f : yRange;
    }

    /** Pairs (x, y) in place, values to pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public float pixelX(float x) {
        android.graphics.RectF c = viewPort.contentRect;
        return c.left + (x - xMin) / xRange * c.width() * viewPort.getScaleX() + viewPort.getTransX();
    }

    public float pixelY(float y) {
        android.graphics.RectF c = viewPort.contentRect;
        return c.bottom - (y - yMin) / yRange * c.height();
    }

    /** The x value at a pixel column. */
    public float valueX(float px) {
        android.graphics.RectF c = viewPort.contentRect;
        return xMin + (px - c.left - viewPort.getTransX()) / (c.width() * viewPort.getScaleX()) * xRange;
    }
}
