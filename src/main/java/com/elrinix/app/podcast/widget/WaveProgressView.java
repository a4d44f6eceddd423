/*
 * Stores the progress clamped to 0..100 and redraws. onDraw builds one closed path from the
 * bottom-left corner up to the water level, then along a sine wave to the right edge and back
 * down. It fills that path with a translucent white paint, reusing the same Path object after a
 * reset on each draw.
 */
package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress from 0 to 100 drawn as water filling the view from the bottom, its surface a wave.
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
        paint.setColor(Color.argb(160, 255, 255, 255));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn before layout or at zero progress.
        if (w == 0 || h == 0 || progress == 0) {
            return;
        }
        // Example: h = 200 and progress 25 give level 150, a quarter of the height up from the
        // bottom.
        float level = h - h * progress / 100f;
        // A twentieth of the height, capped at 12 pixels: 200 gives 10, and 400 gives 12.
        float amplitude = Math.min(h / 20f, 12f);
        path.reset();
        path.moveTo(0, h);
        path.lineTo(0, level);
        // One sine period across the full width, sampled every 4 pixels; when w is not a multiple
        // of 4, the segment to (w, h) starts from the last sample.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + (float) (amplitude * Math.sin(2 * Math.PI * x / w)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
