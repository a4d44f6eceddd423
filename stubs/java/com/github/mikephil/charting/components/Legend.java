// Stand-in for MPAndroidChart's components.Legend: the series legend (not drawn here; its settings are kept).
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = false;
    public int form;
}
