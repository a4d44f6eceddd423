// Stand-in for MPAndroidChart's components.AxisBase: what an axis draws (line, grid, labels), as open fields.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    public boolean enabled = true;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public boolean granularityEnabled = false;
    public int labelCount = 6;
    public ValueFormatter valueFormatter;
    public int textColor = 0xFF000000;
    public float textSize = 10f;
    public int gridColor = 0xFFA0A0A0;

    /** The label of a value: the formatter's text, else the value rounded. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(Math.round(value));
    }
}
