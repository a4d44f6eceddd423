// Part of the REST server stand-in: the fan club posts (livePost/create, globalList, listV2), a post's comments
// (livePostComment/list, from the "live_post_comments" table), members and joining,
// and the following tab's menu (me/followingMenuList: "live_post" once the caller is a member of a club).
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * livePost/create adds a "live_posts" row written by the caller in his own club (channel "c" +
 * his id, as LiveEndpoints names a host's channel); livePost/globalList pages all posts, newest
 * first, each with its writer's profile; livePost/listV2 pages one club's posts (its channel: "c" + host
 * id or one of the host's live channels), the target post first. liveRoom/fanClubUserList pages a club's
 * members ("fan_club_members" rows: host_id, user_id); liveRoom/purchaseFanClub joins one for the host's
 * "fan_club_price" in golden beans (30 unless set), refused when the balance is short.
 */
final class FanClubEndpoints implements PodcastServer.Endpoints {
    @Override
    public void register(PodcastServer server) {
        server.post("livePost/create", req -> {
            JsonObject user = req.requireUser();
            String title = req.param("title", "").trim();
            String content = req.param("content", "").trim();
            if (title.isEmpty() || content.isEmpty()) return Reply.error("Please enter a title and content.");
            int id = req.store.nextId("live_posts");
            JsonObject post = Json.obj("id", id, "channel_id", "c" + Json.integer(user, "id"), "title", title,
                    "content", content, "image", req.param("image", ""), "type", "normal",
                    "publish_timestamp", System.currentTimeMillis() / 1000, "user_id", Json.integer(user, "id"),
                    "liked_count", 0, "comments_count", 0, "object", "live_post");
            req.store.insert("live_posts", post);
            return Json.obj("msg", "ok", "id", String.valueOf(id));
        });
        server.get("livePost/listV2", req -> {
            req.requireUser();
            JsonObject host = host(req, req.param("channel_id", ""));
            int offset = Integer.parseInt(req.param("offset", "0"));
            int limit = Integer.parseInt(req.param("limit", "20"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : req.store.table("live_posts")) {
                if (host != null && Json.integer(post, "user_id") == Json.integer(host, "id")) rows.add(0, post);
            }
            rows.sort(Comparator.comparing((JsonObject p) -> !String.valueOf(Json.integer(p, "id")).equals(req.param("live_post_id", ""))));
            JsonArray page = new JsonArray();
            for (int i = offset; i < rows.size() && page.size() < limit; i++) {
                JsonObject post = rows.get(i).deepCopy();
                post.add("user_profile", LiveEndpoints.profile(host));
                page.add(post);
            }
            return Json.obj("msg", "ok", "live_posts", page, "offset", offset, "limit", limit, "has_more", offset + page.size() < rows.size());
        });
        server.get("liveRoom/fanClubUserList", req -> {
            req.requireUser();
            JsonObject host = host(req, req.param("live_room_id", ""));
            if (host == null) return Reply.error("This fan club does not exist.");
            int offset = Integer.parseInt(req.param("offset", "0"));
            int limit = Integer.parseInt(req.param("limit", "20"));
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject m : req.store.table("fan_club_members")) {
                JsonObject u = Json.integer(m, "host_id") == Json.integer(host, "id") ? req.store.find("users", "id", Json.integer(m, "user_id")) : null;
                if (u != null) members.add(LiveEndpoints.profile(u));
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < members.size() && page.size() < limit; i++) page.add(members.get(i));
            return Json.obj("users", page, "offset", offset, "limit", limit, "total_users", members.size(), "has_more", offset + page.size() < members.size());
        });
        server.post("liveRoom/purchaseFanClub", req -> {
            JsonObject user = req.requireUser();
            JsonObject host = host(req, req.param("live_room_id", ""));
            if (host == null) return Reply.error("This fan club does not exist.");
            long price = price(host);
            if (LiveEndpoints.beans(user) < price) return Reply.error("Not enough golden beans.");
            user.addProperty("golden_beans", LiveEndpoints.beans(user) - price);
            req.store.insert("fan_club_members", Json.obj("host_id", Json.integer(host, "id"), "user_id", Json.integer(user, "id")));
            return Json.obj("golden_bean_count", LiveEndpoints.beans(user));
        });
        server.get("livePost/globalList", req -> {
            req.requireUser();
            int offset = Integer.parseInt(req.param("offset", "0"));
            int limit = Integer.parseInt(req.param("limit", "20"));
            List<JsonObject> rows = req.store.table("live_posts");
            JsonArray page = new JsonArray();
            for (int i = rows.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
                JsonObject post = rows.get(i).deepCopy();
                JsonObject writer = req.store.find("users", "id", Json.integer(post, "user_id"));
                if (writer != null) post.add("user_profile", LiveEndpoints.profile(writer));
                page.add(post);
            }
            return Json.obj("msg", "ok", "live_posts", page, "offset", offset, "limit", limit,
                    "has_more", offset + page.size() < rows.size());
        });
        server.get("livePostComment/list", req -> {
            req.requireUser();
            int offset = Integer.parseInt(req.param("offset", "0"));
            int limit = Integer.parseInt(req.param("limit", "20"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : req.store.table("live_post_comments")) {
                if (req.param("live_post_id", "").equals(Json.str(comment, "live_post_id"))) rows.add(comment);
            }
            JsonArray page = new JsonArray();
            JsonObject profiles = new JsonObject();
            for (int i = offset; i < rows.size() && page.size() < limit; i++) {
                page.add(rows.get(i));
                JsonObject writer = req.store.find("users", "id", Json.integer(rows.get(i), "user_id"));
                if (writer != null) profiles.add(String.valueOf(Json.integer(writer, "id")), LiveEndpoints.profile(writer));
            }
            return Json.obj("msg", "ok", "comments", page, "user_profile_map", profiles, "offset", offset, "limit", limit,
                    "has_more", offset + page.size() < rows.size());
        });
        server.get("me/followingMenuList", req -> {
            int me = Json.integer(req.requireUser(), "id");
            JsonArray menu = new JsonArray();
            for (JsonObject m : req.store.table("fan_club_members")) {
                if (Json.integer(m, "user_id") == me && menu.isEmpty()) menu.add("live_post");
            }
            return Json.obj("msg", "ok", "menu", menu);
        });
    }

    /** The golden beans a host's fan club costs ("fan_club_price", 30 unless set). */
    static long price(JsonObject host) {
        return host.has("fan_club_price") ? host.get("fan_club_price").getAsLong() : 30;
    }

    /** Whether a user is a member of a host's fan club. */
    static boolean isMember(Req req, JsonObject host, JsonObject user) {
        for (JsonObject m : req.store.table("fan_club_members")) {
            if (Json.integer(m, "host_id") == Json.integer(host, "id") && Json.integer(m, "user_id") == Json.integer(user, "id")) return true;
        }
        return false;
    }

    /** The host of a club named by a channel ("c" + host id, or one of his live channels) or a live id. */
    static JsonObject host(Req req, String club) {
        for (JsonObject room : req.store.table("live_rooms")) {
            if (club.equals(Json.str(room, "id")) || club.equals(Json.str(room, "agora_channel_id"))) club = LiveEndpoints.channelId(room);
        }
        return club.startsWith("c") ? req.store.find("users", "id", Integer.parseInt("0" + club.substring(1).replaceAll("\\D", ""))) : null;
    }
}
