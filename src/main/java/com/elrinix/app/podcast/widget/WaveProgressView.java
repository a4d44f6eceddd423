package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress view (0-100) drawn as a bar filled up to the progress with a wavy front edge.
 */
public class WaveProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF7C4DFF);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() * progress / 100f;
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float amp = Math.min(h / 8f, 12f);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        for (float y = 0; y <= h; y += 4) {
            path.lineTo(w + amp * (float) Math.sin(y / h * 2 * Math.PI), y);
        }
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
