// Part of the REST server stand-in: the for-you home page and the podcasts of one category.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * me/homePageV4: the home feed's rows (categories): "classic" (the most followed podcasts),
 * "hot_episodes" (the most liked episodes), one row per category that has podcasts (but those the caller asked
 * to see fewer of: me/showFewerLikeThis, id and type "category", kept in table "show_fewer"), and the rows
 * the app fills itself (recently played, live), with the seed's banners.
 * categories/{topicId}/podcasts: the podcasts of a category or of its sub categories, most followed
 * first. me/trendingCategories (the categories with podcasts, each with its most followed), me/trendingPodcasts
 * (every podcast's id, most followed first): the trending page's ids and categories. topics/audiobooks: the podcasts marked audiobook, one row per category. Podcasts are answered
 * with the caller's is_follow.
 */
final class BrowseEndpoints implements PodcastServer.Endpoints {

    @Override
    public void register(PodcastServer server) {
        server.get("me/homePageV4", req -> {
            JsonArray rows = new JsonArray();
            rows.add(Json.obj("id", "classic", "name", "Popular", "podcasts", podcastsOf(req, null, 20)));
            rows.add(Json.obj("id", "hot_episodes", "name", "Hot episodes", "episodes", hotEpisodes(req, 10)));
            for (JsonObject c : req.store.table("categories")) {
                JsonArray podcasts = podcastsOf(req, Json.str(c, "id"), 20);
                if (podcasts.size() > 0 && fewer(req, Json.str(c, "id")) == null) rows.add(Json.obj("id", Json.str(c, "id"), "name", Json.str(c, "name"), "podcasts", podcasts));
            }
            rows.add(Json.obj("id", "special_category_recently_played", "name", "Recently played"));
            rows.add(Json.obj("id", "special_category_live", "name", "Live now"));
            JsonArray banners = new JsonArray();
            for (JsonObject b : req.store.table("banners")) {
                JsonObject podcast = req.store.find("podcasts", "id", Json.str(b, "podcast_id"));
                banners.add(Json.obj("id", Json.integer(b, "id"), "type", "podcast", "img", Json.str(b, "img"),
                        "podcast", podcast == null ? null : ListeningEndpoints.podcastFor(req, podcast)));
            }
            return Json.obj("categories", rows, "banners", banners);
        });
        server.post("me/showFewerLikeThis", req -> {
            JsonObject user = req.requireUser();
            String id = req.param("id", "");
            if (!"category".equals(req.param("type")) || findCategory(req, id) == null) return Reply.error("This category does not exist.");
            if (fewer(req, id) == null) req.store.insert("show_fewer", Json.obj("user_id", Json.integer(user, "id"), "id", id, "type", "category"));
            return Json.obj("msg", "ok");
        });
        server.get("categories/{topicId}/podcasts", req -> {
            if (findCategory(req, req.param("topicId")) == null) return Reply.error("This category does not exist.");
            JsonArray podcasts = podcastsOf(req, req.param("topicId"), Math.max(0, req.intParam("limit", 20)));
            return Json.obj("podcasts", podcasts, "has_more", false);
        });
        server.get("me/trendingCategories", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : req.store.table("categories")) {
                JsonArray podcasts = podcastsOf(req, Json.str(c, "id"), 4);
                if (podcasts.size() > 0) rows.add(Json.obj("id", Json.str(c, "id"), "name", Json.str(c, "name"), "podcasts", podcasts));
            }
            return Json.obj("categories", rows);
        });
        server.get("me/trendingPodcasts", req -> {
            JsonArray ids = new JsonArray();
            for (JsonElement p : podcastsOf(req, null, Integer.MAX_VALUE)) {
                ids.add(Json.obj("id", Json.str(p.getAsJsonObject(), "id"), "id_tag", Json.str(p.getAsJsonObject(), "id_tag"), "rank_change", 0));
            }
            return Json.obj("podcasts", ids);
        });
        server.get("topics/audiobooks", req -> {
            JsonObject rows = new JsonObject();
            for (JsonObject p : req.store.table("podcasts")) {
                if (!p.has("audiobook") || !p.get("audiobook").getAsBoolean()) continue;
                String id = Json.str(p, "category_id");
                if (!rows.has(id)) rows.add(id, Json.obj("id", id, "name", Json.str(p, "category_name"), "podcasts", new JsonArray()));
                rows.getAsJsonObject(id).getAsJsonArray("podcasts").add(ListeningEndpoints.podcastFor(req, p));
            }
            JsonArray list = new JsonArray();
            for (String id : rows.keySet()) list.add(rows.get(id));
            return Json.obj("audiobooks", list);
        });
    }

    /** The caller's "show fewer like this" row for the category; null for none (or no caller). */
    static JsonObject fewer(Req req, String categoryId) {
        JsonObject user = req.user();
        for (JsonObject f : req.store.table("show_fewer")) {
            if (user != null && Json.integer(f, "user_id") == Json.integer(user, "id") && categoryId.equals(Json.str(f, "id"))) return f;
        }
        return null;
    }

    /** The podcasts in a category (or any, for null) and its sub categories, most followed first. */
    static JsonArray podcastsOf(Req req, String categoryId, int limit) {
        List<String> ids = new ArrayList<>();
        if (categoryId != null) {
            ids.add(categoryId);
            JsonObject category = findCategory(req, categoryId);
            if (category != null && category.has("subs")) {
                for (JsonElement sub : category.getAsJsonArray("subs")) ids.add(Json.str(sub.getAsJsonObject(), "id"));
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : req.store.table("podcasts")) {
            if (categoryId == null || ids.contains(Json.str(p, "category_id"))) hits.add(p);
        }
        hits.sort((a, b) -> Json.integer(b, "follower_count") - Json.integer(a, "follower_count"));
        JsonArray list = new JsonArray();
        for (JsonObject p : hits.subList(0, Math.min(limit, hits.size()))) list.add(ListeningEndpoints.podcastFor(req, p));
        return list;
    }

    /** The episodes most liked (liked_count) first, as this caller sees them. */
    static JsonArray hotEpisodes(Req req, int limit) {
        List<JsonObject> hits = new ArrayList<>(req.store.table("episodes"));
        hits.sort((a, b) -> Json.integer(b, "liked_count") - Json.integer(a, "liked_count"));
        JsonArray list = new JsonArray();
        for (JsonObject e : hits.subList(0, Math.min(limit, hits.size()))) list.add(ListeningEndpoints.episodeFor(req, e));
        return list;
    }

    /** A category or sub category by id; null when there is none. */
    static JsonObject findCategory(Req req, String id) {
        for (JsonObject c : req.store.table("categories")) {
            if (id.equals(Json.str(c, "id"))) return c;
            if (!c.has("subs")) continue;
            for (JsonElement sub : c.getAsJsonArray("subs")) {
                if (id.equals(Json.str(sub.getAsJsonObject(), "id"))) return sub.getAsJsonObject();
            }
        }
        return null;
    }
}
