// Stand-in for MPAndroidChart's renderer.BarChartRenderer: draws a bar chart's bars (in each series' colours), then its icons (none by default).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {
    protected final BarChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas canvas) {
        BarData data = chart.getBarData();
        if (data == null) return;
        float half = data.barWidth / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            if (!set.visible) continue;
            Transformer t = chart.getTransformer(set.axisDependency);
            // Bars here reach down to a negative chart minimum, while MPAndroidChart draws each
            // bar between zero and its own value.
            float base = t.pixelY(Math.min(0f, chart.getYMin(set.axisDependency)));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = t.pixelX(e.getX() - half), right = t.pixelX(e.getX() + half);
                if (right < viewPortHandler.contentRect.left || left > viewPortHandler.contentRect.right) continue;
                barPaint.setColor(set.getColor(i));
                // Only phaseY animates the bars here; unlike the library, phaseX, shadows, borders
                // and stacked values are ignored.
                canvas.drawRect(left, t.pixelY(e.getY() * animator.phaseY), right, base, barPaint);
            }
        }
    }

    /** Draws icons over the bars; none here. */
    public void drawIcons(Canvas canvas) {
    }
}
