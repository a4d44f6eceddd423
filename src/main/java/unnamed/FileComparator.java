package unnamed;

import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.model.PlayedEpisodeId;

import java.io.File;
import java.util.Comparator;

/**
 * Orders history entries newest first by their time stamp: kind 3 compares play histories, kind 4
 * played episode ids. Kinds 1, 8 and 9 order recorded files oldest first (the pieces of a recording
 * merge and upload in the order they were made).
 */
public final class FileComparator implements Comparator {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 1:
            case 8:
            case 9:
                return Long.compare(((File) first).lastModified(), ((File) second).lastModified());
            case 3:
                return Long.compare(((PlayHistory) second).getTs(), ((PlayHistory) first).getTs());
            default:
                return Long.compare(((PlayedEpisodeId) second).getTs(), ((PlayedEpisodeId) first).getTs());
        }
    }
}
