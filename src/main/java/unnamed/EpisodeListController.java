package unnamed;

import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;

/**
 * The episode list an episode sheet was opened from (liked episodes or the local play history)
 * and the ids it plays as the queue.
 */
public final class EpisodeListController {
    public final ILikeActivity likeActivity;
    public final PlayHistoryActivity playHistoryActivity;
    public final String[] source;

    public EpisodeListController(ILikeActivity likeActivity, PlayHistoryActivity playHistoryActivity, String[] source) {
        this.likeActivity = likeActivity;
        this.playHistoryActivity = playHistoryActivity;
        this.source = source;
    }

    public final String[] getSource() {
        return source;
    }
}
