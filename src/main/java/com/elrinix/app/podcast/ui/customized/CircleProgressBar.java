/*
 * Draws a circular progress indicator. setMax and setProgress only store the value and invalidate,
 * and onDraw rebuilds the drawing box each frame from the current size, so both values and the
 * view size may change in any order.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress out of max drawn as an arc from the top, clockwise, over a faint full ring.
 */
public class CircleProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp in pixels; at density 2 it is 6 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.argb(60, 128, 128, 128));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(255, 87, 34));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        if (size <= 2 * half) {
            return;
        }
        // The box is the largest centred square, inset by half the stroke so the line is not
        // clipped: a 200x100 view with a 6 px stroke gives left 53, top 3 and a 94 px box.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        bounds.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(bounds, ringPaint);
        // A max of 0 or less (length not known yet) draws the empty ring only.
        if (max > 0 && progress > 0) {
            // Progress is capped at max and the sweep starts at the top (-90); a progress of 30
            // out of 120 sweeps 90 degrees.
            canvas.drawArc(bounds, -90, 360f * Math.min(progress, max) / max, false, arcPaint);
        }
    }
}
