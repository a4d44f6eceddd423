package unnamed;

import com.elrinix.app.podcast.model.Podcast;

import java.util.Comparator;

/**
 * Orders of the following list: mode 6 latest followed first (sorted_order holds the follow
 * time), 7 latest published first, 8 alphabetical by title (case ignored, no title last).
 */
public final class PodcastSortComparator implements Comparator<Podcast> {
    public final int mode;

    public PodcastSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Podcast a, Podcast b) {
        switch (mode) {
            case 6:
                return Long.compare(b.getSortedOrder(), a.getSortedOrder());
            case 7:
                return Long.compare(b.getLastPublishTime(), a.getLastPublishTime());
            default:
                String ta = a.getTitle();
                String tb = b.getTitle();
                if (ta == null) {
                    return tb == null ? 0 : 1;
                }
                return tb == null ? -1 : ta.compareToIgnoreCase(tb);
        }
    }
}
