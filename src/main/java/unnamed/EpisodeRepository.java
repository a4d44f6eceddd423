package unnamed;

import com.elrinix.app.podcast.model.json.EpisodeList;

import rx.Observable;

/** The server's episode search within one podcast. */
public final class EpisodeRepository {
    public final Observable<EpisodeList> searchEpisode(String keyword, String podcastId) {
        return ApiClient.getService().searchEpisode(keyword, podcastId);
    }
}
