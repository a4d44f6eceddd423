// Stand-in for MPAndroidChart's components.XAxis: the horizontal axis; its labels go above the bars for position 0 or 3, below them otherwise.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public int position = 0;
    public boolean avoidFirstLastClipping = false;

    public boolean labelsOnTop() {
        return position == 0 || position == 3;
    }
}
