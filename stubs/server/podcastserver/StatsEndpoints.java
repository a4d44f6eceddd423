// Part of the REST server stand-in: a podcast's stats for its owner.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * podcasts/{id}/stats/: plays (table "plays": episode_id, time), likes ("likes"), follows
 * ("follows"; a row without a time counts for all time only) and comments ("comments",
 * create_time) of the podcast, for yesterday, the last 7 and 30 days and all time, and its ten
 * most played episodes of the last 30 days. Times are Unix seconds; only the owner may ask.
 * engagement/: the player's listening beacon (PlayStatsService: a = the listener's access token, ep/et
 * the episode's id and tag, s/e/t/d the span's start, end, play time and duration, v its signature)
 * adds one row to "plays".
 */
final class StatsEndpoints implements PodcastServer.Endpoints {
    @Override
    public void register(PodcastServer server) {
        server.get("engagement", req -> {
            JsonObject listener = req.store.userForToken(req.param("a"));
            if (listener == null) return Reply.status(403, "Forbidden: invalid access token.");
            JsonObject episode = req.store.find("episodes", "id", req.param("ep", ""));
            if (episode == null || !req.param("et", "").equals(Json.str(episode, "id_tag")) || req.param("v", "").isEmpty()) {
                return Reply.status(400, "Bad request: unknown episode or missing signature.");
            }
            req.store.insert("plays", Json.obj("episode_id", Json.str(episode, "id"), "user_id", Json.integer(listener, "id"),
                    "time", System.currentTimeMillis() / 1000, "start_at", req.intParam("s", 0), "end_at", req.intParam("e", 0),
                    "play_time", req.intParam("t", 0), "duration", req.intParam("d", 0)));
            return Json.obj("msg", "ok");
        });
        server.get("podcasts/{podcast_id}/stats", req -> {
            JsonObject me = req.requireUser();
            JsonObject podcast = req.store.find("podcasts", "id", req.param("podcast_id"));
            if (podcast == null) return Reply.error("This podcast does not exist.");
            if (Json.integer(podcast, "user_id") != Json.integer(me, "id")) return Reply.error("Only the podcaster can see these stats.");
            String pid = Json.str(podcast, "id");
            Set<String> episodes = new HashSet<>();
            for (JsonObject e : req.store.table("episodes")) if (pid.equals(Json.str(e, "podcast_id"))) episodes.add(Json.str(e, "id"));
            long today = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
            long now = System.currentTimeMillis() / 1000;
            JsonArray top = new JsonArray();
            List<JsonObject> played = new ArrayList<>();
            for (JsonObject e : req.store.table("episodes")) {
                if (!pid.equals(Json.str(e, "podcast_id"))) continue;
                int n = count(req, "plays", "episode_id", Set.of(Json.str(e, "id")), "time", now - 30 * 86400, now + 1);
                if (n > 0) played.add(Json.obj("episode_id", Json.str(e, "id"), "episode_title", Json.str(e, "title"),
                        "played", n, "publish_time", Long.parseLong(Json.str(e, "publish_time"))));
            }
            played.sort((a, b) -> Integer.compare(Json.integer(b, "played"), Json.integer(a, "played")));
            for (int i = 0; i < Math.min(10, played.size()); i++) top.add(played.get(i));
            return Json.obj("yesterday", window(req, pid, episodes, today - 86400, today),
                    "last7days", window(req, pid, episodes, now - 7 * 86400, now + 1),
                    "last30days", window(req, pid, episodes, now - 30 * 86400, now + 1),
                    "alltime", window(req, pid, episodes, Long.MIN_VALUE, Long.MAX_VALUE), "top10episode", top);
        });
    }

    static JsonObject window(Req req, String pid, Set<String> episodes, long from, long to) {
        return Json.obj("play", count(req, "plays", "episode_id", episodes, "time", from, to),
                "like", count(req, "likes", "episode_id", episodes, "time", from, to),
                "follow", count(req, "follows", "podcast_id", Set.of(pid), "time", from, to),
                "comments", count(req, "comments", "episode_id", episodes, "create_time", from, to));
    }

    /** Rows of the table naming one of the ids whose time lies in [from, to). */
    static int count(Req req, String table, String field, Set<String> ids, String timeField, long from, long to) {
        int n = 0;
        for (JsonObject row : req.store.table(table)) {
            if (!ids.contains(Json.str(row, field))) continue;
            if (row.has(timeField) ? row.get(timeField).getAsLong() >= from && row.get(timeField).getAsLong() < to : from == Long.MIN_VALUE) n++;
        }
        return n;
    }
}
