package unnamed;

import com.elrinix.app.podcast.model.EpisodeId;

import java.util.Comparator;

/**
 * Orders a podcast's episode ids by publish time, newest first when descending (the page's order flag, as
 * getDownloadedEpisodes hands it to orderBy), else oldest first.
 */
public final class EpisodeIdComparator implements Comparator<EpisodeId> {
    public final boolean descending;

    public EpisodeIdComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public int compare(EpisodeId a, EpisodeId b) {
        int order = Long.compare(a.getPubTime(), b.getPubTime());
        return descending ? -order : order;
    }
}
