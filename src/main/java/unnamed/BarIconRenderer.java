/*
 * Replaces the bar chart's icon drawing with a dashed vertical line and a bitmap above each bar
 * entry that carries attached data. The constructor sets up one paint that is used for both the
 * line and the bitmap. drawIcons walks every data set and every entry, converting each entry's x
 * value to screen pixels through that set's axis transformer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

public final class BarIconRenderer extends BarChartRenderer {
    /**
     * Flag 1 turns on anti-aliasing.
     */
    public final Paint iconPaint = new Paint(1);
    public final Bitmap icon;

    public BarIconRenderer(BarChart barChart, Bitmap icon, int colorLine) {
        super(barChart, barChart.getAnimator(), barChart.getViewPortHandler());

        iconPaint.setColor(colorLine);
        iconPaint.setStrokeWidth(3f);
        iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Dashes of 10 pixels drawn and 10 skipped, starting at phase 0.
        PathEffect effects = new DashPathEffect(new float[]{10,10}, 0);
        iconPaint.setPathEffect(effects);

        this.icon = icon;
    }

    @Override
    public final void drawIcons(Canvas canvas) {
        for (int i = 0; i < chart.getBarData().getDataSetCount(); i++) {
            BarDataSet dataSet = chart.getBarData().getDataSetByIndex(i);
            List yVals = dataSet.entries;
            Transformer trans = chart.getTransformer(dataSet.axisDependency);

            for (int j = 0; j < yVals.size(); j++) {
                BarEntry entry = (BarEntry) yVals.get(j);

                // Only entries that carry data get a dashed marker line and icon
                if (entry.getData() == null) {
                    continue;
                }

                // Each entry's x value is mapped as the x coordinate, with y fixed at 1 in chart
                // values.
                float[] positions = new float[2];
                positions[0] = entry.getX();
                positions[1] = 1;
                trans.pointValuesToPixel(positions);
                // If the entry maps to pixel (120, 400), the line runs from (120, 410) up to (120,
                // 20) and the bitmap is drawn with its top-left corner at (104, 5).
                canvas.drawLine(positions[0],positions[1]+10f,positions[0],20f,iconPaint);
                canvas.drawBitmap(icon, positions[0]-16f, 5f, iconPaint);
            }
        }
    }
}
