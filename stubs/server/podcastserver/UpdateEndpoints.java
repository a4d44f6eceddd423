// Part of the REST server stand-in: which followed podcasts have episodes newer than the app knows.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * POST podcasts/checkupdate, field "podcasts": [{"id", "id_tag", "last_update"}] (the app's last
 * publish time of each followed podcast, in seconds). Answers the entries of the podcasts that
 * published later than that: {"total_count", "podcasts": [{"id", "id_tag", "last_update"}]}.
 * POST podcasts/CheckUpdateEpisodes, the same field: answers those podcasts' episodes published later than
 * their last_update, as the caller sees them: {"total_count", "episodes": [...]}.
 */
final class UpdateEndpoints implements PodcastServer.Endpoints {

    @Override
    public void register(PodcastServer server) {
        server.post("podcasts/checkupdate", req -> {
            JsonArray updated = new JsonArray();
            for (JsonElement e : JsonParser.parseString(req.param("podcasts", "[]")).getAsJsonArray()) {
                JsonObject asked = e.getAsJsonObject();
                JsonObject podcast = req.store.find("podcasts", "id", Json.str(asked, "id"));
                if (podcast == null) continue;
                String known = Json.str(asked, "last_update");
                if (latest(req, podcast) > (known == null || known.isEmpty() ? 0 : Long.parseLong(known))) updated.add(asked);
            }
            return Json.obj("total_count", updated.size(), "podcasts", updated);
        });
        server.post("podcasts/CheckUpdateEpisodes", req -> {
            JsonArray episodes = new JsonArray();
            for (JsonElement e : JsonParser.parseString(req.param("podcasts", "[]")).getAsJsonArray()) {
                JsonObject asked = e.getAsJsonObject();
                if (req.store.find("podcasts", "id", Json.str(asked, "id")) == null) continue;
                String known = Json.str(asked, "last_update");
                long since = known == null || known.isEmpty() ? 0 : Long.parseLong(known);
                for (JsonObject episode : ListeningEndpoints.episodesOf(req, Json.str(asked, "id"))) {
                    if (Long.parseLong(Json.str(episode, "publish_time")) > since) episodes.add(ListeningEndpoints.episodeFor(req, episode));
                }
            }
            return Json.obj("total_count", episodes.size(), "episodes", episodes);
        });
    }

    /** The podcast's last publish time: its own, or its newest episode's when that is later. */
    static long latest(Req req, JsonObject podcast) {
        long latest = podcast.has("last_publish_time") ? podcast.get("last_publish_time").getAsLong() : 0;
        for (JsonObject e : ListeningEndpoints.episodesOf(req, Json.str(podcast, "id"))) {
            latest = Math.max(latest, Long.parseLong(Json.str(e, "publish_time")));
        }
        return latest;
    }
}
