/*
 * Axis settings that pad the data range by ten percent on each side and measure the pixel width of
 * the longest label.
 */
package unnamed;

import android.graphics.Paint;
import android.util.DisplayMetrics;

public final class TextWidthSpan extends AxisSettings {

    public final int labelIndex;

    public TextWidthSpan(final int count) {
        this.labelIndex = count;
        this.yOffset = 0.0F;
    }

    @Override
    public final void calculate(float min, float max) {
        // A zero range is first widened by 1 on each side. For example, min = max = 3 becomes
        // 2..4, the margin is 0.2, the axis spans 1.8..4.2, and the range is 2.4.
        if (Math.abs(max - min) == 0.0F) {
            max = max + 1.0F;
            min = min - 1.0F;
        }

        float difference = Math.abs(max - min);
        // 10 percent of the range as padding on both ends
        float margin = difference / 100.0F * 10.0F;
        this.axisMinimum = min - margin;
        this.axisMaximum = max + margin;
        this.axisRange = Math.abs(this.axisMinimum - this.axisMaximum);
    }

    public final float measureWidth(Paint paint) {
        paint.setTextSize(this.textSize);

        String label = this.getLongestLabel();

        DisplayMetrics metrics = Utils.metrics;
        // The measured width is truncated to a whole number, then twice xOffset is added, and the
        // result is kept at zero or above.
        float textWidth = (float) (int) paint.measureText(label);
        textWidth = Math.max(0.0F, Math.min(2.0F * this.xOffset + textWidth, Float.POSITIVE_INFINITY));
        return textWidth;
    }
}
