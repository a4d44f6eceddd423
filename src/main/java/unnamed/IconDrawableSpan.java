/*
 * Text span that draws an icon of size iconSize centred vertically on the text line. It also
 * reports metrics so the line fits the icon. The Drawable is created on first use by a lazy
 * SwitchFunction and is reused for every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class IconDrawableSpan extends DynamicDrawableSpan {
    public final Context context;
    public final hw1 iconSource;
    public final float iconSize;
    public final Lazy lazyDrawable;

    public IconDrawableSpan(Context context, hw1 iconSource, float f) {
        this.context = context;
        this.iconSource = iconSource;
        this.iconSize = f;
        // LazyThreadSafetyMode.NONE adds no locking, so the first getDrawable call must not race
        // with another thread.
        this.lazyDrawable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchFunction(this, 23));
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // Null checks on canvas, text and paint throw before any drawing.
        canvas.getClass();
        charSequence.getClass();
        paint.getClass();
        Drawable drawable = getDrawable();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float d = (float) i4;
        float f2 = fontMetrics.descent;
        float f3 = d + f2;
        float f4 = fontMetrics.ascent;
        // Example: baseline 100, ascent -20 and descent 5 give 105 - 12.5 = 92.5, the middle of
        // the text.
        f3 -= (f2 - f4) / 2.0f;
        float f5 = this.iconSize;
        // save and restore keep the translation from leaking into later drawing on the canvas.
        canvas.save();
        // center the icon vertically on the text line
        canvas.translate(f, f3 - (f5 / 2.0f));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable getDrawable() {
        return (Drawable) this.lazyDrawable.getValue();
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.getClass();
        charSequence.getClass();
        float f2 = this.iconSize;
        int i3;
        // Line metrics are written only when the layout passes a FontMetricsInt to fill.
        if (fontMetricsInt != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // When the icon height already matches the text height after rounding, the paint's own
            // metrics are copied unchanged.
            if (SuspendHelper.roundToInt(f2) == SuspendHelper.roundToInt(Math.abs(Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent)))) {
                fontMetricsInt.ascent = (int) fontMetrics.ascent;
                fontMetricsInt.descent = (int) fontMetrics.descent;
                fontMetricsInt.top = (int) fontMetrics.top;
                fontMetricsInt.bottom = (int) fontMetrics.bottom;
            } else {
                float f3 = fontMetrics.ascent;
                f3 = HashUtils.divideDifferenceAndAdd(fontMetrics.descent, f3, 2.0f, f3);
                // Otherwise top and ascent are set to half the icon above f3, and descent and
                // bottom to half below it, so the line is exactly iconSize tall around f3.
                // Example: iconSize 24 and f3 -7.5 give -19 and 4, since the int cast truncates
                // toward zero.
                i3 = (int) (f3 - (f2 / 2.0f));
                fontMetricsInt.top = i3;
                fontMetricsInt.ascent = i3;
                i3 = (int) ((f2 / 2.0f) + f3);
                fontMetricsInt.descent = i3;
                fontMetricsInt.bottom = i3;
            }
        }
        // The width equals iconSize truncated, so 24.7 gives 24.
        return (int) f2;
    }
}
