// Stand-in for MPAndroidChart's data.BarData: the bar series of a chart, their common bounds and bar width.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    public List<BarDataSet> dataSets = new ArrayList<>();
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;
    /** In x units: 1 would make neighbouring bars touch. */
    public float barWidth = 0.85f;

    public BarData() {
    }

    public BarData(BarDataSet... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
        calcMinMax();
    }

    /** Bounds over all series, overall and per axis (from each series' own bounds). */
    public void calcMinMax() {
        yMax = leftAxisMax = rightAxisMax = xMax = -Float.MAX_VALUE;
        yMin = leftAxisMin = rightAxisMin = xMin = Float.MAX_VALUE;
        if (dataSets == null) return;
        for (BarDataSet s : dataSets) {
            yMax = Math.max(yMax, s.yMax);
            yMin = Math.min(yMin, s.yMin);
            xMax = Math.max(xMax, s.xMax);
            xMin = Math.min(xMin, s.xMin);
            if (s.axisDependency == 1) {
                leftAxisMax = Math.max(leftAxisMax, s.yMax);
                leftAxisMin = Math.min(leftAxisMin, s.yMin);
            } else {
                rightAxisMax = Math.max(rightAxisMax, s.yMax);
                rightAxisMin = Math.min(rightAxisMin, s.yMin);
            }
        }
    }

    public int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets == null || index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }
}
