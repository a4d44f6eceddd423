package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * One object whose kind selects its role: 13 is the audio editor chart's value-selected listener
 * (selections are only logged; the editor picks its range with the seek bar).
 */
public final class PodcastUiHelper implements OnChartValueSelectedListener {
    public final int kind;

    public PodcastUiHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Logger3.d("chart value selected: x = " + e.getX() + ", y = " + e.getY());
    }

    @Override
    public void onNothingSelected() {
        Logger3.d("chart selection cleared");
    }
}
