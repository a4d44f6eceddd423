/*
 * Holds the paints for an axis and computes where its labels go. fitToViewport may first replace
 * the requested range with the screen positions of the content rectangle's edges, mapped through
 * the transformer, and then hands the range to computeAxisLabels. That method picks a rounded
 * step, finds the first and last multiples of the step inside the range, and writes labels,
 * labelCount and decimals into the shared AxisSettings, which callers then read.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class AxisRenderer extends Renderer {
    public Paint labelPaint;
    public Paint gridPaint;
    public Paint axisLinePaint;
    public final ScreenBinding transformer;
    public final AxisSettings axisSettings;

    public AxisRenderer(ImageZoomState viewport, ScreenBinding transformer,
                        AxisSettings axisSettings) {
        super(viewport);

        this.transformer = transformer;
        this.axisSettings = axisSettings;

        // Paints are created only when a viewport exists; without one, all three paint fields stay
        // null.
        if (viewport != null) {
            this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            this.gridPaint = new Paint();
            this.gridPaint.setColor(Color.GRAY);
            this.gridPaint.setStrokeWidth(1);
            this.gridPaint.setStyle(Paint.Style.STROKE);
            this.gridPaint.setAlpha(90);

            this.axisLinePaint = new Paint();
            this.axisLinePaint.setColor(Color.BLACK);
            this.axisLinePaint.setStrokeWidth(1);
            this.axisLinePaint.setStyle(Paint.Style.STROKE);

            Paint zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            zeroLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    public void fitToViewport(float min, float max) {
        // without a viewport the given min and max are used as they are
        ImageZoomState vp = (ImageZoomState) viewport;
        // The content rectangle is read only when a viewport exists; otherwise the caller's range
        // goes straight to computeAxisLabels.
        if (vp != null) {
            RectF contentRect = vp.contentRect;

            // only map through the transformer for a wide enough, scaled content rectangle
            if (contentRect.width() > 10 && vp.scaleY > 1) {
                // calculate start and end for the label generator
                float start = contentRect.left;
                float top = contentRect.top;

                float end = contentRect.left;
                float bottom = contentRect.bottom;

                // translate to screen coordinates and fit to min max
                RecyclePool pool = PointD.POOL;
                // Both points are borrowed from a shared pool, zeroed because a pooled point may
                // still hold old values, and handed back after use.
                PointD startPoint = (PointD) pool.get();
                startPoint.x = 0.0;
                startPoint.y = 0.0;
                transformer.mapPointToScreen(start, top, startPoint);

                PointD endPoint = (PointD) pool.get();
                endPoint.x = 0.0;
                endPoint.y = 0.0;
                transformer.mapPointToScreen(end, bottom, endPoint);

                // The screen y of the bottom edge becomes min and the y of the top edge becomes
                // max, so the range follows the content rectangle instead of the caller's values.
                min = (float) endPoint.y;
                max = (float) startPoint.y;

                PointD.recycle(startPoint);
                PointD.recycle(endPoint);
            }
        }

        computeAxisLabels(min, max);
    }

    public void computeAxisLabels(float min, float max) {
        AxisSettings settings = this.axisSettings;

        int labelCount = settings.tickCount;
        double range = Math.abs(max - min);

        // Produces no labels when tickCount is 0, when min equals max, or when the range is
        // infinite.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            settings.labels = new float[0];
            settings.labelCount = 0;
            return;
        }

        double rawStep = range / (double) labelCount;
        double step = Utils.niceNumber(rawStep);

        // With integerOnly set, no step can fall below 1, so labels never show fractions.
        if (settings.integerOnly && step < 1) {
            step = 1;
        }

        double mag = Utils.niceNumber(Math.pow(10, (int) Math.log10(step)));

        // Compares the step's leading digit with 5; for example, with a magnitude of 10, a step of
        // 70 gives 7, which is more than 5, so the step becomes floor(100) = 100.
        if((int) (step / mag) > 5) {
            double tempMagnitude = Math.floor(10 * mag);
            if (tempMagnitude != 0) {
                step = Math.floor(10 * mag);
            }
        }

        double first = 0;

        if (step != 0) {
            // first is the smallest multiple of the step at or above min; for min 3 and step 20 it
            // is ceil(0.15) * 20 = 20.
            first = Math.ceil(min / step) * step;
        }

        double last = 0;

        if (step != 0) {
            last = Math.floor(max / step) * step;

            // Moving last up one ulp lets the f <= last loop include last even when repeated
            // addition of the step overshoots it slightly; adding 0.0 turns -0.0 into +0.0 before
            // the nudge.
            if (last != Double.POSITIVE_INFINITY) {
                // step to the adjacent representable double away from zero
                double shifted = last + 0.0;
                last = Double.longBitsToDouble(Double.doubleToRawLongBits(shifted) + (shifted >= 0.0 ? 1L : -1L));
            }
        }

        int n = 0;

        // For min 0, max 100 and step 20, first is 0 and last is just above 100, so f takes the
        // values 0, 20, 40, 60, 80 and 100 and n becomes 6. With a step of 0, both bounds stay 0
        // and a single label is produced.
        if (step != 0 && last != first) {
            for (double f = first; f <= last; f += step) {
                n++;
            }
        } else if (last == first) {
            n = 1;
        }

        settings.labelCount = n;

        // The labels array is reused while it is large enough, so slots beyond labelCount may keep
        // values from an earlier call; readers must stop at labelCount.
        if (settings.labels.length < n) {
            // Ensure labels holds at least n entries.
            settings.labels = new float[n];
        }

        double f = first;
        for (int i = 0; i < n; i++) {
            if (f == 0) { // Fix for negative zero case (Where value == -0.0,
                // and 0.0 == -0.0)
                f = 0;
            }

            settings.labels[i] = (float) f;
            f += step;
        }

        // set decimals
        if (step < 1) {
            // For a step of 0.5, -log10(0.5) is about 0.30, which rounds up to 1 decimal.
            settings.decimals = (int) Math.ceil(-Math.log10(step));
        } else {
            settings.decimals = 0;
        }
    }

}
