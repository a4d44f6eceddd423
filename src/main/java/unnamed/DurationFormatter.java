package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * A chart label formatter that shows the value (seconds) as a duration; the chart's
 * getFormattedValue is formatDuration.
 */
public interface DurationFormatter extends ValueFormatter {
    String formatDuration(float value);

    @Override
    default String getFormattedValue(float value) {
        return formatDuration(value);
    }
}
