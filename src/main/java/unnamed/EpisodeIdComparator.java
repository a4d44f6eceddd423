package unnamed;

import com.elrinix.app.podcast.model.EpisodeId;

import java.util.Comparator;

/** Orders a podcast's episode ids by publish time, oldest first when asc, else newest first. */
public final class EpisodeIdComparator implements Comparator<EpisodeId> {
    public final boolean asc;

    public EpisodeIdComparator(boolean asc) {
        this.asc = asc;
    }

    @Override
    public int compare(EpisodeId a, EpisodeId b) {
        int order = Long.compare(a.getPubTime(), b.getPubTime());
        return asc ? order : -order;
    }
}
