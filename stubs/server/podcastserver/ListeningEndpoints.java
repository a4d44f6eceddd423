// Part of the REST server stand-in: podcasts, episodes, following and likes (the listening side).
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * podcasts/{id} (+ preview; with its first page of episodes), podcasts/{id}/episodes (a page from an offset),
 * podcasts/{id}/episodeIdListV3, episode/list, episodes/{id}, episodes/{id}/chapters (seed table "chapters"),
 * podcasts/{id}/follow and unfollow, users/following, users/checkfollowing,
 * podcast/multiple, podcast/checkClosed, episodes/{id}/like and unlike, episode/liked,
 * episode/search, podcast/searchV2, podcasts/{id}/related (the podcasts its followers follow too, most shared
 * followers first, then those of its category), me/followedLivingShowList (the live rooms on air of the users the caller
 * follows, table "user_follows"). Follows and likes are kept per user (tables "follows",
 * "likes"); a podcast or episode row is answered with the caller's is_follow / is_like, a podcast the caller
 * bought without its premium_v2 offer.
 */
final class ListeningEndpoints implements PodcastServer.Endpoints {

    @Override
    public void register(PodcastServer server) {
        server.get("podcasts/{podcast_id}", req -> podcastInfo(req));
        server.get("podcasts/{podcast_id}/preview", req -> podcastInfo(req));
        server.get("podcasts/{podcast_id}/episodes", req -> {
            JsonObject page = new JsonObject();
            boolean more = episodePage(req, Json.str(podcast(req), "id"), req.intParam("offset", 0), req.intParam("limit", 20), page);
            page.addProperty("has_more", more);
            return page;
        });
        server.get("podcasts/{podcast_id}/episodeIdListV3", req -> {
            JsonObject podcast = podcast(req);
            int season = req.intParam("season", 0);
            JsonArray ids = new JsonArray();
            for (JsonObject e : episodesOf(req, Json.str(podcast, "id"))) {
                if (season > 0 && Json.integer(e, "season_number") != season) continue;
                ids.add(Json.obj("episode_id", Json.str(e, "id"), "publish_time", Long.parseLong(Json.str(e, "publish_time"))));
            }
            return Json.obj("episodes", ids);
        });
        server.get("episode/list", req -> {
            JsonArray list = new JsonArray();
            // The app sends the ids as a JSON array (["301","302"]).
            for (JsonElement id : JsonParser.parseString(req.param("episodes", "[]")).getAsJsonArray()) {
                JsonObject e = req.store.find("episodes", "id", id.getAsString());
                if (e != null) list.add(episodeFor(req, e));
            }
            return Json.obj("episodes", list);
        });
        server.get("episodes/{episode_id}", req -> {
            JsonObject e = req.store.find("episodes", "id", req.param("episode_id"));
            if (e == null) return Reply.error("This episode does not exist.");
            return Json.obj("episode", episodeFor(req, e));
        });
        server.get("episodes/{episode_id}/chapters", req -> {
            JsonObject c = req.store.find("chapters", "episode_id", req.param("episode_id"));
            if (c == null) return Reply.status(404, "No chapters.");
            return Json.obj("version", "1.2.0", "chapters", c.get("chapters"));
        });
        server.post("podcasts/{pdcId}/follow", req -> follow(req, req.requireUser(), podcastById(req, req.param("pdcId")), true));
        server.post("podcasts/{pdcId}/unfollow", req -> follow(req, req.requireUser(), podcastById(req, req.param("pdcId")), false));
        server.get("users/following", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : followed(req, req.requireUser())) list.add(podcastFor(req, p));
            return Json.obj("total_count", list.size(), "podcasts", list);
        });
        server.get("users/checkfollowing", req -> {
            JsonArray list = new JsonArray();
            JsonObject me = req.requireUser();
            List<JsonObject> podcasts = followed(req, me);
            for (int i = 0; i < podcasts.size(); i++) {
                list.add(Json.obj("id", Json.str(podcasts.get(i), "id"), "id_tag", Json.str(podcasts.get(i), "id_tag"), "order", podcasts.size() - i));
            }
            // The users one follows (ScreensEndpoints' "user_follows"), which the app keeps as its followed users.
            JsonArray users = new JsonArray();
            for (JsonObject f : req.store.table("user_follows")) {
                JsonObject u = Json.integer(f, "follower_id") == Json.integer(me, "id") ? req.store.find("users", "id", Json.integer(f, "user_id")) : null;
                if (u != null) users.add(Json.obj("id", String.valueOf(Json.integer(u, "id")), "id_tag", Json.str(u, "id_tag")));
            }
            return Json.obj("podcasts", list, "following_users", users);
        });
        server.get("podcasts/{pdcId}/related", req -> {
            JsonObject podcast = podcastById(req, req.param("pdcId"));
            List<JsonObject> others = new ArrayList<>();
            Map<JsonObject, Integer> shared = new HashMap<>();
            for (JsonObject p : req.store.table("podcasts")) {
                if (p == podcast) continue;
                int n = 0;
                for (JsonObject f : req.store.table("follows")) {
                    JsonObject follower = req.store.find("users", "id", Json.integer(f, "user_id"));
                    if (Json.str(p, "id").equals(Json.str(f, "podcast_id")) && follower != null && followOf(req, follower, Json.str(podcast, "id")) != null) n++;
                }
                shared.put(p, n);
                if (n > 0 || Json.str(podcast, "category_id").equals(Json.str(p, "category_id"))) others.add(p);
            }
            others.sort((a, b) -> shared.get(b) - shared.get(a));
            JsonArray list = new JsonArray(), audiobooks = new JsonArray();
            for (JsonObject p : others.subList(0, Math.min(others.size(), Math.max(0, req.intParam("limit", 5))))) {
                list.add(podcastFor(req, p));
                if (p.has("audiobook") && p.get("audiobook").getAsBoolean()) audiobooks.add(Json.str(p, "id"));
            }
            return Json.obj("podcasts", list, "audiobook_podcast_ids", audiobooks);
        });
        server.get("me/followedLivingShowList", req -> {
            JsonObject me = req.requireUser();
            JsonArray tasks = new JsonArray();
            for (JsonObject room : req.store.table("live_rooms")) {
                if (!"live".equals(Json.str(room, "status")) || "yes".equals(LiveEndpoints.privateType(room)) || room.has("group_recording")) continue;
                for (JsonObject f : req.store.table("user_follows")) {
                    if (Json.integer(f, "follower_id") == Json.integer(me, "id") && Json.integer(f, "user_id") == Json.integer(room, "user_id")) tasks.add(LiveEndpoints.liveTask(req, room, me));
                }
            }
            return Json.obj("live_tasks", tasks, "offset", 0, "limit", tasks.size(), "has_more", false);
        });
        server.get("podcast/multiple", req -> {
            JsonArray list = new JsonArray();
            for (String id : ids(req.param("podcasts", ""))) {
                JsonObject p = req.store.find("podcasts", "id", id);
                if (p != null) list.add(podcastFor(req, p));
            }
            return Json.obj("total_count", list.size(), "podcasts", list);
        });
        server.post("podcast/checkClosed", req -> {
            JsonArray closed = new JsonArray();
            for (String id : ids(req.param("pids", ""))) {
                if (req.store.find("podcasts", "id", id) == null) closed.add(id);
            }
            return Json.obj("closed_pids", closed);
        });
        // Only like and unlike: other POST episodes/{id}/... paths (update) belong to other areas.
        for (String action : new String[] {"like", "unlike"}) server.post("episodes/{epiId}/" + action, req -> {
            JsonObject user = req.requireUser();
            JsonObject e = req.store.find("episodes", "id", req.param("epiId"));
            if (e == null) return Reply.error("This episode does not exist.");
            JsonObject like = likeOf(req, user, Json.str(e, "id"));
            if (action.equals("like") && like == null) {
                req.store.insert("likes", Json.obj("user_id", Json.integer(user, "id"), "episode_id", Json.str(e, "id"), "time", System.currentTimeMillis() / 1000));
                e.addProperty("liked_count", Json.integer(e, "liked_count") + 1);
            } else if (action.equals("unlike") && like != null) {
                req.store.delete("likes", like);
                e.addProperty("liked_count", Math.max(0, Json.integer(e, "liked_count") - 1));
            }
            return Json.obj("msg", "ok");
        });
        server.get("episode/liked", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> likes = new ArrayList<>();
            for (JsonObject l : req.store.table("likes")) {
                if (Json.integer(l, "user_id") == Json.integer(user, "id")) likes.add(l);
            }
            likes.sort(Comparator.comparingLong((JsonObject l) -> l.get("time").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject l : page(req, likes)) {
                JsonObject e = req.store.find("episodes", "id", Json.str(l, "episode_id"));
                if (e != null) list.add(episodeFor(req, e));
            }
            return Json.obj("episodes", list);
        });
        server.get("episode/search", req -> {
            String keyword = req.param("keyword", "").toLowerCase();
            String podcastId = req.param("podcast_id");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject e : req.store.table("episodes")) {
                if (podcastId != null && !podcastId.isEmpty() && !podcastId.equals(Json.str(e, "podcast_id"))) continue;
                if (matches(e, keyword, "title", "content")) hits.add(e);
            }
            JsonArray list = new JsonArray();
            for (JsonObject e : page(req, hits)) list.add(episodeFor(req, e));
            return Json.obj("episodes", list);
        });
        server.get("podcast/searchV2", req -> {
            String keyword = req.param("keyword", "").toLowerCase();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : req.store.table("podcasts")) {
                if (matches(p, keyword, "title", "desc", "author")) hits.add(p);
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : page(req, hits)) list.add(podcastFor(req, p));
            return Json.obj("podcasts", list);
        });
    }

    static Object podcastInfo(Req req) {
        JsonObject podcast = podcast(req);
        if (podcast == null) return Reply.error("This podcast does not exist.");
        JsonObject answer = podcastFor(req, podcast);
        answer.addProperty("episode_count", episodesOf(req, Json.str(podcast, "id")).size());
        JsonArray seasons = new JsonArray();
        Set<Integer> seen = new LinkedHashSet<>();
        for (JsonObject e : episodesOf(req, Json.str(podcast, "id"))) {
            if (seen.add(Json.integer(e, "season_number"))) seasons.add(Json.integer(e, "season_number"));
        }
        answer.add("season_list", seasons);
        answer.addProperty("episode_has_more", episodePage(req, Json.str(podcast, "id"), 0, 20, answer));
        JsonObject owner = req.store.find("users", "id", Json.integer(podcast, "user_id"));
        if (owner != null) answer.add("user_profile", Json.without(owner, AccountEndpoints.PRIVATE));
        return Json.obj("podcast", answer);
    }

    static JsonObject podcast(Req req) {
        return podcastById(req, req.param("podcast_id"));
    }

    static JsonObject podcastById(Req req, String id) {
        JsonObject p = req.store.find("podcasts", "id", id);
        if (p == null) throw Reply.fail(200, "This podcast does not exist.");
        return p;
    }

    /** Puts "episodes" (limit of the podcast's episodes from offset, newest first; oldest first for order=asc) into into; true when more follow. */
    static boolean episodePage(Req req, String podcastId, int offset, int limit, JsonObject into) {
        List<JsonObject> all = episodesOf(req, podcastId);
        if ("asc".equals(req.param("order", "desc"))) java.util.Collections.reverse(all);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < all.size() && page.size() < limit; i++) page.add(episodeFor(req, all.get(i)));
        into.add("episodes", page);
        return offset + page.size() < all.size();
    }

    /** A podcast's episodes, newest first. */
    static List<JsonObject> episodesOf(Req req, String podcastId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : req.store.table("episodes")) {
            if (podcastId.equals(Json.str(e, "podcast_id"))) list.add(e);
        }
        list.sort(Comparator.comparingLong((JsonObject e) -> Long.parseLong(Json.str(e, "publish_time"))).reversed());
        return list;
    }

    /** The podcast as this caller sees it: is_follow set from the caller's follows. */
    static JsonObject podcastFor(Req req, JsonObject p) {
        JsonObject copy = p.deepCopy();
        JsonObject user = req.user();
        copy.addProperty("is_follow", user != null && followOf(req, user, Json.str(p, "id")) != null ? 1 : 0);
        // A premium podcast's offer (premium_v2) is not answered to a caller who bought it.
        if (user != null && SupportEndpoints.owned(req, "premium_purchases", user, Json.str(p, "id"))) copy.remove("premium_v2");
        return copy;
    }

    /** The episode as this caller sees it: is_like set from the caller's likes. */
    static JsonObject episodeFor(Req req, JsonObject e) {
        JsonObject copy = e.deepCopy();
        JsonObject user = req.user();
        copy.addProperty("is_like", user != null && likeOf(req, user, Json.str(e, "id")) != null ? 1 : 0);
        return copy;
    }

    static Object follow(Req req, JsonObject user, JsonObject podcast, boolean follow) {
        String pid = Json.str(podcast, "id");
        JsonObject row = followOf(req, user, pid);
        if (follow && row == null) {
            req.store.insert("follows", Json.obj("user_id", Json.integer(user, "id"), "podcast_id", pid));
            podcast.addProperty("follower_count", Json.integer(podcast, "follower_count") + 1);
        } else if (!follow && row != null) {
            req.store.delete("follows", row);
            podcast.addProperty("follower_count", Math.max(0, Json.integer(podcast, "follower_count") - 1));
        }
        return Json.obj("msg", "ok");
    }

    static JsonObject followOf(Req req, JsonObject user, String podcastId) {
        for (JsonObject f : req.store.table("follows")) {
            if (Json.integer(f, "user_id") == Json.integer(user, "id") && podcastId.equals(Json.str(f, "podcast_id"))) return f;
        }
        return null;
    }

    static JsonObject likeOf(Req req, JsonObject user, String episodeId) {
        for (JsonObject l : req.store.table("likes")) {
            if (Json.integer(l, "user_id") == Json.integer(user, "id") && episodeId.equals(Json.str(l, "episode_id"))) return l;
        }
        return null;
    }

    /** The podcasts a user follows, in the order followed. */
    static List<JsonObject> followed(Req req, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : req.store.table("follows")) {
            if (Json.integer(f, "user_id") != Json.integer(user, "id")) continue;
            JsonObject p = req.store.find("podcasts", "id", Json.str(f, "podcast_id"));
            if (p != null) list.add(p);
        }
        return list;
    }

    /** Ids given as "a,b,c" or as a JSON array of ids or of {"id": ...} objects. */
    static List<String> ids(String value) {
        List<String> ids = new ArrayList<>();
        String v = value.trim();
        if (v.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) {
                ids.add(e.isJsonObject() ? Json.str(e.getAsJsonObject(), "id") : e.getAsString());
            }
        } else {
            for (String id : v.split(",")) if (!id.isBlank()) ids.add(id.trim());
        }
        return ids;
    }

    static boolean matches(JsonObject row, String keyword, String... fields) {
        if (keyword.isEmpty()) return false;
        for (String f : fields) {
            String v = Json.str(row, f);
            if (v != null && v.toLowerCase().contains(keyword)) return true;
        }
        return false;
    }

    static List<JsonObject> page(Req req, List<JsonObject> rows) {
        int offset = Math.max(0, req.intParam("offset", 0));
        int limit = req.intParam("limit", 20);
        return rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + Math.max(limit, 0)));
    }
}
