// Stand-in for MPAndroidChart's value formatter: the text of an axis label for a value.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
