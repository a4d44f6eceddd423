// Part of the REST server stand-in: the endpoints of the personal-centre, settings, comments, search and add-by-address screens.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * users/followUser and unfollowUser (table "user_follows": follower_id, user_id),
 * users/{id}/followingUsers and followerUsers, podcasts/{id}/followerUsers (from "follows"),
 * episodeComments/receivedListV3 (table "comments", those on the caller's podcasts by others),
 * users/getCountries and changeCountry, me/changeEmailV2 (checks the password),
 * podcasts/addUrl (a podcast per feed address), search/autoComplete, search/clickReport (a search's keyword and
 * the podcast picked from its results, kept in table "search_clicks"), podcast/searchKeywordsV2 and
 * me/trendingHotKeywords (the podcast titles by followers and by recency).
 */
final class ScreensEndpoints implements PodcastServer.Endpoints {
    static final String[][] COUNTRIES = {{"US", "United States"}, {"GB", "United Kingdom"}, {"CA", "Canada"},
            {"AU", "Australia"}, {"IN", "India"}, {"DE", "Germany"}, {"FR", "France"}, {"JP", "Japan"}};

    @Override
    public void register(PodcastServer server) {
        server.post("users/followUser", req -> followUser(req, true));
        server.post("users/unfollowUser", req -> followUser(req, false));
        server.get("users/{user_id}/followingUsers", req -> userList(req, true));
        server.get("users/{user_id}/followerUsers", req -> userList(req, false));
        server.get("podcasts/{podcast_id}/followerUsers", req -> {
            String pid = req.param("podcast_id");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject f : req.store.table("follows")) {
                if (pid.equals(Json.str(f, "podcast_id"))) {
                    JsonObject u = req.store.find("users", "id", Json.integer(f, "user_id"));
                    if (u != null) users.add(u);
                }
            }
            return Json.obj("followers", page(users, req.intParam("offset", 0), req.intParam("limit", 20)));
        });
        server.get("episodeComments/receivedListV3", req -> {
            JsonObject me = req.requireUser();
            int myId = Json.integer(me, "id");
            List<JsonObject> mine = new ArrayList<>();
            JsonObject podcasts = new JsonObject();
            JsonObject episodes = new JsonObject();
            JsonObject users = new JsonObject();
            for (JsonObject c : req.store.table("comments")) {
                // A comment names its episode; the podcast is the episode's.
                String eid = Json.str(c, "episode_id");
                JsonObject e = eid == null ? null : req.store.find("episodes", "id", eid);
                String pid = Json.str(c, "podcast_id") != null ? Json.str(c, "podcast_id") : e == null ? null : Json.str(e, "podcast_id");
                JsonObject p = pid == null ? null : req.store.find("podcasts", "id", pid);
                if (p == null || Json.integer(p, "user_id") != myId || Json.integer(c, "user_id") == myId || CommentEndpoints.blocked(req, c)) continue;
                JsonObject row = c.deepCopy();
                row.addProperty("podcast_id", pid);
                // The podcast's owner may delete and block each (the comments screen's rights).
                JsonArray rights = new JsonArray();
                rights.add("delete");
                rights.add("block");
                row.add("rights", rights);
                if (c.has("parent_id")) row.addProperty("parent_comment_id", Json.str(c, "parent_id"));
                // A reply quotes the comment it answers (its reply_comment_id, else its parent) and that comment's author.
                JsonObject to = c.has("parent_id") ? req.store.find("comments", "id", c.has("reply_comment_id") ? Json.str(c, "reply_comment_id") : Json.str(c, "parent_id")) : null;
                if (to != null) {
                    row.addProperty("reply_comment_id", Json.str(to, "id"));
                    row.addProperty("reply_content", Json.str(to, "content"));
                    row.addProperty("reply_user_id", Json.integer(to, "user_id"));
                    CommentEndpoints.addUser(req, users, Json.integer(to, "user_id"));
                }
                mine.add(row);
                podcasts.add(pid, p);
                if (e != null) episodes.add(eid, e);
                JsonObject u = req.store.find("users", "id", Json.integer(c, "user_id"));
                if (u != null) users.add(String.valueOf(Json.integer(u, "id")), Json.without(u, AccountEndpoints.PRIVATE));
            }
            mine.sort((a, b) -> Long.compare(time(b), time(a)));
            int offset = req.intParam("offset", 0);
            int limit = req.intParam("limit", 20);
            JsonArray list = new JsonArray();
            for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) list.add(mine.get(i));
            return Json.obj("comments", list, "podcast_map", podcasts, "episode_map", episodes, "user_profile_map", users,
                    "live_post_map", new JsonObject(), "live_room_map", new JsonObject(),
                    "offset", offset, "limit", limit, "has_more", offset + limit < mine.size());
        });
        server.get("users/getCountries", req -> {
            JsonObject me = req.requireUser();
            JsonArray list = new JsonArray();
            for (String[] c : COUNTRIES) list.add(Json.obj("code", c[0], "name", c[1]));
            String current = Json.str(me, "country");
            return Json.obj("countries", list, "current", current == null || current.isEmpty() ? "US" : current);
        });
        server.post("users/changeCountry", req -> {
            JsonObject me = req.requireUser();
            String code = req.param("country", "");
            for (String[] c : COUNTRIES) {
                if (c[0].equalsIgnoreCase(code)) {
                    me.addProperty("country", c[0]);
                    return Json.obj("msg", "ok");
                }
            }
            return Reply.error("Unknown country.");
        });
        server.post("me/changeEmailV2", req -> {
            JsonObject me = req.requireUser();
            String email = req.param("email", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error("Please enter a valid email address.");
            if (!req.param("password", "").equals(Json.str(me, "password"))) return Reply.error("Incorrect password.");
            JsonObject other = req.store.find("users", "email", email);
            if (other != null && other != me) return Reply.error("This email address is already registered.");
            me.addProperty("email", email);
            me.addProperty("email_verified", false);
            return Json.obj("msg", "ok");
        });
        server.post("podcasts/addUrl", req -> {
            req.requireUser();
            String url = req.param("url", "").trim();
            if (!url.matches("(?i)https?://[^\\s/]+.*")) return Reply.error("This is not a feed address.");
            JsonObject p = req.store.find("podcasts", "feed", url);
            if (p == null) {
                int id = req.store.nextId("podcasts");
                String host = url.replaceFirst("(?i)https?://", "").split("/")[0];
                p = Json.obj("id", String.valueOf(id), "id_tag", "p" + id + req.store.randomTag(2), "title", host,
                        "author", host, "logo", "", "feed", url, "user_id", 0, "episode_count", 0);
                req.store.insert("podcasts", p);
            }
            return Json.obj("podcast_id", Json.str(p, "id"), "id_tag", Json.str(p, "id_tag"));
        });
        server.get("search/autoComplete", req -> {
            String keyword = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
            JsonArray podcasts = new JsonArray();
            JsonArray keywords = new JsonArray();
            if (!keyword.isEmpty()) {
                for (JsonObject p : req.store.table("podcasts")) {
                    String title = Json.str(p, "title");
                    if (title == null || !title.toLowerCase(Locale.ROOT).contains(keyword)) continue;
                    if (podcasts.size() < 5) podcasts.add(ListeningEndpoints.podcastFor(req, p));
                    if (keywords.size() < 5) keywords.add(title);
                }
            }
            return Json.obj("podcasts", podcasts, "keywords", keywords);
        });
        server.post("search/clickReport", req -> {
            JsonObject user = req.user();
            req.store.insert("search_clicks", Json.obj("user_id", user == null ? 0 : Json.integer(user, "id"), "keyword", req.param("keyword", ""),
                    "podcast_id", req.param("podcast_id", ""), "time", System.currentTimeMillis()));
            return Json.obj("msg", "ok");
        });
        server.get("podcast/searchKeywordsV2", req -> hotKeywords(req, true));
        server.get("me/trendingHotKeywords", req -> hotKeywords(req, false));
    }

    /** One user follows (or stops following) another; the counts on both follow. */
    static Object followUser(Req req, boolean follow) {
        JsonObject me = req.requireUser();
        int myId = Json.integer(me, "id");
        JsonObject other = req.store.find("users", "id", req.intParam("user_id", 0));
        if (other == null) return Reply.error("This user does not exist.");
        int otherId = Json.integer(other, "id");
        if (otherId == myId) return Reply.error("You can't follow yourself.");
        JsonObject row = null;
        for (JsonObject f : req.store.table("user_follows")) {
            if (Json.integer(f, "follower_id") == myId && Json.integer(f, "user_id") == otherId) row = f;
        }
        if (follow && row == null) {
            req.store.insert("user_follows", Json.obj("follower_id", myId, "user_id", otherId, "time", System.currentTimeMillis()));
        } else if (!follow && row != null) {
            req.store.delete("user_follows", row);
        }
        other.addProperty("followers_count", count(req, "user_id", otherId));
        me.addProperty("following_count", String.valueOf(count(req, "follower_id", myId)));
        return Json.obj("msg", "ok");
    }

    static int count(Req req, String field, int id) {
        int n = 0;
        for (JsonObject f : req.store.table("user_follows")) if (Json.integer(f, field) == id) n++;
        return n;
    }

    /** The users one user follows (following) or who follow that user, a page at a time. */
    static Object userList(Req req, boolean following) {
        int id = req.intParam("user_id", 0);
        if (id == 0) id = Json.integer(req.requireUser(), "id");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : req.store.table("user_follows")) {
            int owner = Json.integer(f, following ? "follower_id" : "user_id");
            if (owner != id) continue;
            JsonObject u = req.store.find("users", "id", Json.integer(f, following ? "user_id" : "follower_id"));
            if (u != null) users.add(u);
        }
        int offset = req.intParam("offset", 0);
        int limit = req.intParam("limit", 20);
        JsonArray list = page(users, offset, limit);
        return Json.obj("users", list, "user_profiles", list, "offset", offset, "limit", limit,
                "has_more", offset + limit < users.size());
    }

    static JsonArray page(List<JsonObject> users, int offset, int limit) {
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(users.size(), offset + limit); i++) {
            list.add(Json.without(users.get(i), AccountEndpoints.PRIVATE));
        }
        return list;
    }

    /** Podcast titles as keywords: by followers (top) or by newest episode (trending). */
    static Object hotKeywords(Req req, boolean top) {
        List<JsonObject> podcasts = new ArrayList<>(req.store.table("podcasts"));
        if (top) {
            podcasts.sort((a, b) -> Integer.compare(followers(req, b), followers(req, a)));
        } else {
            podcasts.sort((a, b) -> Integer.compare(Json.integer(b, "id"), Json.integer(a, "id")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : podcasts) {
            if (list.size() >= 10) break;
            String title = Json.str(p, "title");
            if (title != null && !title.isEmpty()) list.add(Json.obj("keywords", title, "rank_status", "same"));
        }
        return Json.obj("hot_keywords", list);
    }

    static int followers(Req req, JsonObject podcast) {
        int n = 0;
        String pid = Json.str(podcast, "id");
        for (JsonObject f : req.store.table("follows")) if (pid.equals(Json.str(f, "podcast_id"))) n++;
        return n;
    }

    static long time(JsonObject comment) {
        return comment.has("create_time") ? comment.get("create_time").getAsLong() : 0L;
    }
}
