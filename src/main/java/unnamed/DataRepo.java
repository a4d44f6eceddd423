package unnamed;

import com.elrinix.app.podcast.model.Episode;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The episode a play request names, from the local database, or else fetched from the server and
 * saved (the player builds its queue from the database). An episode that can't be had is an
 * unsuccessful response.
 */
public final class DataRepo {
    private DataRepo() {
    }

    public static Response<Episode> getPodcastInfo(String episodeId, String idTag, String[] episodeIds) throws Exception {
        Episode episode = DatabaseManager.findEpisode(episodeId);
        if (episode == null) {
            episode = EpisodeActions.loadSingleEpisode(episodeId, idTag);
        }
        if (episode == null) {
            return Response.error(404, ResponseBody.create("episode not found: " + episodeId, MediaType.parse("text/plain")));
        }
        return Response.success(episode);
    }
}
