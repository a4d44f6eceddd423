// Stand-in for MPAndroidChart's components.Description: a text drawn in the chart's bottom-right corner when enabled.
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;
    public String text = "";
}
