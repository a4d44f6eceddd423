/*
 * Draws segments of a ring onto a canvas centred on the origin, using radius d, stroke width b and
 * cap corner radius c. Method b turns start and end fractions of the circle into degrees and trims
 * the pixel gaps at each end. It then strokes an arc with two capped ends, or, when the segment is
 * too short, draws a single scaled rounded rectangle through c.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class ga0 extends c21 {

    public boolean e;
    public float d;
    public float f;
    public float b;
    public float c;

    public final void b(final Canvas canvas, final Paint paint, final float startFraction, final float endFraction, final int color, final int startGap, final int endGap) {
        float arcFraction;
        // An end before the start wraps past 1; for example, start 0.8 and end 0.2 give a fraction
        // of 0.4.
        if (endFraction >= startFraction) {
            arcFraction = endFraction - startFraction;
        }
        else {
            arcFraction = endFraction + 1.0f - startFraction;
        }
        final float start = startFraction % 1.0f;
        // When f is below 1 and the segment crosses 1.0, it is drawn in two calls: the first keeps
        // the start gap and the second the end gap. For example, start 0.8 with fraction 0.4 draws
        // 0.8 to 1.0, then 1.0 to 1.2, where the second call's start becomes 0.
        if (this.f < 1.0f) {
            final float end = start + arcFraction;
            if (end > 1.0f) {
                this.b(canvas, paint, start, 1.0f, color, startGap, 0);
                this.b(canvas, paint, 1.0f, end, color, 0, endGap);
                return;
            }
        }
        // Cap length c divided by radius d is an angle in radians; for example, c 4 and d 40 give
        // 0.1 rad, about 5.73 degrees.
        final float capDegrees = (float)Math.toDegrees(this.c / this.d);
        float adjustedFraction;
        // A segment starting at 0 and covering at least 0.99 gains up to two cap angles. The gain
        // grows linearly from nothing at 0.99 to 2 * capDegrees / 360 at 1.0, about 0.032 extra
        // with 5.73-degree caps.
        if (start == 0.0f && arcFraction >= 0.99f) {
            adjustedFraction = arcFraction + capDegrees * 2.0f / 360.0f * (arcFraction - 0.99f) / 0.01f;
        }
        else {
            adjustedFraction = arcFraction;
        }
        final float startPosition = ru1.y(1.0f - this.f, 1.0f, start);
        final float endPosition = ru1.y(0.0f, this.f, adjustedFraction);
        // Gaps are lengths along the ring. They are converted to degrees like the cap and trimmed
        // from the sweep, and the start gap also shifts the start angle.
        final float startGapDegrees = (float)Math.toDegrees(startGap / this.d);
        final float sweep = endPosition * 360.0f - startGapDegrees - (float)Math.toDegrees(endGap / this.d);
        final float startDegrees = startPosition * 360.0f + startGapDegrees;
        // Nothing is drawn when the gaps use up the whole segment.
        if (sweep <= 0.0f) {
            return;
        }
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(this.b);
        // When the sweep is too short for two caps, a single filled rounded rectangle is drawn at
        // the midpoint (startDegrees plus half the sweep), scaled by the sweep divided by two cap
        // angles.
        if (sweep < 2.0f * capDegrees) {
            paint.setStyle(Paint.Style.FILL);
            this.c(canvas, paint, startDegrees + capDegrees * (sweep / (2.0f * capDegrees)), 2.0f * this.c, this.b, sweep / (2.0f * capDegrees));
            return;
        }
        final float radius = this.d;
        final RectF rectF = new RectF(-radius, -radius, radius, radius);
        paint.setStyle(Paint.Style.STROKE);
        Paint.Cap cap;
        if (this.e) {
            cap = Paint.Cap.ROUND;
        }
        else {
            cap = Paint.Cap.BUTT;
        }
        paint.setStrokeCap(cap);
        // The stroked arc is inset by one cap angle at each end so that the caps occupy the ends.
        canvas.drawArc(rectF, startDegrees + capDegrees, sweep - 2.0f * capDegrees, false, paint);
        // With butt caps and a positive corner radius, a rounded rectangle is drawn at each inset
        // end to round it off.
        if (!this.e && this.c > 0.0f) {
            paint.setStyle(Paint.Style.FILL);
            this.c(canvas, paint, startDegrees + capDegrees, this.c * 2.0f, this.b, 1.0f);
            this.c(canvas, paint, startDegrees + sweep - capDegrees, this.c * 2.0f, this.b, 1.0f);
        }
    }

    public final void c(final Canvas canvas, final Paint paint, final float angle, final float height, final float width, final float scale) {
        // The width is capped at the stroke width b and cut to a whole number. The corner radius
        // shrinks in proportion and never exceeds half the height.
        final float capWidth = (int)Math.min(width, this.b);
        final float cornerRadius = this.c * capWidth / this.b;
        final float radius = Math.min(height / 2.0f, cornerRadius);
        final RectF rectF = new RectF(-capWidth / 2.0f, -height / 2.0f, capWidth / 2.0f, height / 2.0f);
        canvas.save();
        // Moves to the point at angle on the ring, rotates to that angle and scales, so the
        // rectangle is drawn about its own centre. save and restore keep this transform from
        // affecting later drawing.
        canvas.translate((float)(this.d * Math.cos(Math.toRadians(angle))), (float)(this.d * Math.sin(Math.toRadians(angle))));
        canvas.rotate(angle);
        canvas.scale(scale, scale);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.restore();
    }

    public final int d() {
        return this.a.h + this.a.i * 2;
    }
}
