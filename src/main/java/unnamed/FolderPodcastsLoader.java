package unnamed;

import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastIdList;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed podcasts of one folder, in the following list's order (orderBy as stored under
 * following_list_order_by). A folder without ids, or no folder, has none. Runs database reads:
 * call it off the main thread.
 */
public final class FolderPodcastsLoader {
    public List<Podcast> getFolderPodcasts(FollowingFolder folder, int orderBy) {
        List<Podcast> result = new ArrayList<>();
        PodcastIdList podcastsId = folder != null ? folder.getPodcastsId() : null;
        List<String> ids = podcastsId != null ? podcastsId.getIds() : null;
        if (ids == null || ids.isEmpty()) {
            return result;
        }
        List followed = PodcastFollowManager.loadSortedFollowingPodcasts(orderBy);
        if (followed != null) {
            for (Object item : followed) {
                Podcast podcast = (Podcast) item;
                if (ids.contains(podcast.getId())) {
                    result.add(podcast);
                }
            }
        }
        return result;
    }
}
