package unnamed;

import com.elrinix.app.podcast.model.json.PodcastsList;

/**
 * A BaseListLoader typed for PodcastsList results; it adds no behaviour of its own.
 */
class PodcastsListTask extends BaseListLoader<PodcastsList> {
    public PodcastsListTask() {
    }
}
