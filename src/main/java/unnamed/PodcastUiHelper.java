package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * One object whose kind selects its role: 13 is the audio editor chart's value-selected listener
 * (selections are only logged; the editor picks its range with the seek bar); 27, 28 and 29 are
 * the audio file extensions MimeTypeRegistry lists (AAC, AMR and MP3 files).
 */
public final class PodcastUiHelper implements OnChartValueSelectedListener, StringArraySource {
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

    @Override
    public String[] getItems() {
        switch (kind) {
            case 27:
                return new String[]{"aac", "m4a"};
            case 28:
                return new String[]{"3gpp", "3gp", "amr"};
            default:
                return new String[]{"mp3"};
        }
    }
}
