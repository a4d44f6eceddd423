// Stand-in for MPAndroidChart's data.BarDataSet: a series of bars with their colours and bounds (fields open, as the callers set them).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    public List<BarEntry> entries = new ArrayList<>();
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> valueColors = new ArrayList<>();
    public String label;
    /** 1: the left axis, 2: the right axis. */
    public int axisDependency = 1;
    public boolean highlightEnabled = true;
    public int form;
    public float formSize = Float.NaN;
    public float formLineWidth = Float.NaN;
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public Object iconsOffset;
    public float valueTextSize = 17f;
    public boolean visible = true;
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public int highlightColor = 0xFF000000;
    public int stackSize = 1;
    public int barShadowColor = 0xFFD7D7D7;
    public int barBorderColor = 0xFF000000;
    public int highlightAlpha = 120;
    public String[] stackLabels = new String[0];

    public BarDataSet() {
        colors.add(0xFF8CEAFF);
    }

    public BarDataSet(List<BarEntry> entries, String label) {
        this();
        this.entries = entries;
        this.label = label;
        calcMinMax();
    }

    /** Bounds of the entries (NaN values are skipped). */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (BarEntry e : entries) {
            if (Float.isNaN(e.getY())) continue;
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    /** The colour of the bar at this index (the colours repeat). */
    public int getColor(int index) {
        return colors == null || colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size());
    }

    public int getEntryCount() {
        return entries == null ? 0 : entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
