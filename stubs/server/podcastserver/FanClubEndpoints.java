// Part of the REST server stand-in: the fan club posts (livePost/create, delete, globalList, followingPostListV2, listV2), votes on them
// (livePosts/{id}/like, unlike), a post's comments and replies (livePostComment/create, list, subList; livePostComments/{id}/like, unlike, delete, block; from the "live_post_comments"
// table), members and joining,
// and the following tab's menu (me/followingMenuList: "live_post" once the caller is a member of a club).
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * livePost/create adds a "live_posts" row written by the caller in his own club (channel "c" +
 * his id, as LiveEndpoints names a host's channel); livePost/delete removes the caller's own post (form "id");
 * livePost/globalList pages all posts, newest
 * first, each with its writer's profile; livePost/followingPostListV2 pages the posts of the clubs the caller is a
 * member of, newest first; livePost/listV2 pages one club's posts (its channel: "c" + host
 * id or one of the host's live channels), the target post first. liveRoom/fanClubUserList pages a club's
 * members ("fan_club_members" rows: host_id, user_id); liveRoom/purchaseFanClub joins one for the host's
 * "fan_club_price" in golden beans (30 unless set), refused when the balance is short. livePostComment/create
 * adds the caller's comment to a post, a reply when it names its parent comment (the comment replied to gives the
 * reply_user_id); livePostComment/list pages a post's comments, each with its replies as child_comments;
 * livePostComment/subList pages one comment's replies (parent_comment_id); both with the caller's rights (rights()).
 * livePostComments/{id}/like, unlike, delete, block: a comment's likes, its removal, its writer's block in the club.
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
        server.post("livePost/delete", req -> {
            JsonObject user = req.requireUser();
            JsonObject post = req.store.find("live_posts", "id", req.param("id", ""));
            if (post == null) return Reply.error("This post does not exist.");
            if (Json.integer(post, "user_id") != Json.integer(user, "id")) return Reply.error("You can only delete your own posts.");
            req.store.delete("live_posts", post);
            return Json.obj("msg", "ok");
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
        server.get("livePost/followingPostListV2", req -> {
            JsonObject user = req.requireUser();
            int offset = Integer.parseInt(req.param("offset", "0"));
            int limit = Integer.parseInt(req.param("limit", "20"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : req.store.table("live_posts")) {
                JsonObject host = host(req, Json.str(post, "channel_id"));
                if (host != null && isMember(req, host, user)) rows.add(0, post);
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < rows.size() && page.size() < limit; i++) {
                JsonObject post = rows.get(i).deepCopy();
                post.add("user_profile", LiveEndpoints.profile(req.store.find("users", "id", Json.integer(post, "user_id"))));
                page.add(post);
            }
            return Json.obj("msg", "ok", "live_posts", page, "offset", offset, "limit", limit, "has_more", offset + page.size() < rows.size());
        });
        server.get("livePostComment/list", req -> {
            req.requireUser();
            int offset = Integer.parseInt(req.param("offset", "0"));
            int limit = Integer.parseInt(req.param("limit", "20"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : req.store.table("live_post_comments")) {
                if (req.param("live_post_id", "").equals(Json.str(comment, "live_post_id")) && !comment.has("parent_comment_id") && !blocked(req, comment)) rows.add(comment);
            }
            JsonArray page = new JsonArray();
            JsonObject profiles = new JsonObject();
            for (int i = offset; i < rows.size() && page.size() < limit; i++) {
                JsonObject comment = rows.get(i).deepCopy();
                JsonArray replies = new JsonArray();
                for (JsonObject reply : req.store.table("live_post_comments")) {
                    if (!Json.str(comment, "id").equals(Json.str(reply, "parent_comment_id")) || blocked(req, reply)) continue;
                    replies.add(reply);
                    addProfile(req, profiles, Json.integer(reply, "user_id"));
                }
                comment.add("child_comments", Json.obj("list", replies, "total", replies.size()));
                page.add(comment);
                addProfile(req, profiles, Json.integer(comment, "user_id"));
            }
            return Json.obj("msg", "ok", "comments", page, "user_profile_map", profiles, "offset", offset, "limit", limit,
                    "has_more", offset + page.size() < rows.size(), "rights", rights(req, req.store.find("live_posts", "id", req.param("live_post_id", "")), null));
        });
        server.get("livePostComment/subList", req -> {
            JsonObject parent = req.store.find("live_post_comments", "id", req.param("parent_comment_id", ""));
            if (parent == null) return Reply.error("This comment does not exist.");
            int offset = Integer.parseInt(req.param("offset", "0"));
            int limit = Integer.parseInt(req.param("limit", "20"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject reply : req.store.table("live_post_comments")) {
                if (Json.str(parent, "id").equals(Json.str(reply, "parent_comment_id")) && !blocked(req, reply)) rows.add(reply);
            }
            JsonArray page = new JsonArray();
            JsonObject profiles = new JsonObject();
            for (int i = offset; i < rows.size() && page.size() < limit; i++) {
                page.add(rows.get(i));
                addProfile(req, profiles, Json.integer(rows.get(i), "user_id"));
            }
            return Json.obj("msg", "ok", "comments", page, "user_profile_map", profiles, "offset", offset, "limit", limit,
                    "has_more", offset + page.size() < rows.size(), "rights", rights(req, req.store.find("live_posts", "id", Json.str(parent, "live_post_id")), parent));
        });
        server.post("livePostComment/create", req -> {
            JsonObject user = req.requireUser();
            JsonObject post = req.store.find("live_posts", "id", req.param("live_post_id", ""));
            String content = req.param("content", "").trim();
            if (post == null) return Reply.error("This post does not exist.");
            if (content.isEmpty()) return Reply.error("Please enter a comment.");
            int id = req.store.nextId("live_post_comments");
            JsonObject comment = Json.obj("id", String.valueOf(id), "live_post_id", Json.str(post, "id"), "content", content,
                    "user_id", String.valueOf(Json.integer(user, "id")), "like_count", 0,
                    "create_time", System.currentTimeMillis() / 1000, "object", "live_post_comment");
            JsonObject parent = req.store.find("live_post_comments", "id", req.param("parent_comment_id", ""));
            if (parent != null) comment.addProperty("parent_comment_id", Json.str(parent, "id"));
            JsonObject replied = req.store.find("live_post_comments", "id", req.param("reply_comment_id", ""));
            if (replied != null) comment.addProperty("reply_user_id", Json.str(replied, "user_id"));
            req.store.insert("live_post_comments", comment);
            post.addProperty("comments_count", Json.integer(post, "comments_count") + 1);
            return Json.obj("msg", "ok", "comment_id", String.valueOf(id));
        });
        server.post("livePostComments/{comment_id}/like", req -> likeComment(req, true));
        server.post("livePostComments/{comment_id}/unlike", req -> likeComment(req, false));
        // Delete: the comment and its replies go. Block: the club's host blocks the writer, whose comments leave his club's lists.
        server.post("livePostComments/{comment_id}/delete", req -> {
            JsonObject comment = req.store.find("live_post_comments", "id", req.param("comment_id", ""));
            if (comment == null) return Reply.error("This comment does not exist.");
            JsonObject post = req.store.find("live_posts", "id", Json.str(comment, "live_post_id"));
            if (!rights(req, post, req.store.find("live_post_comments", "id", Json.str(comment, "parent_comment_id"))).contains(new JsonPrimitive("delete"))) {
                return Reply.error("You can't delete this comment.");
            }
            int gone = 0;
            for (JsonObject c : req.store.table("live_post_comments")) {
                if (c == comment || Json.str(comment, "id").equals(Json.str(c, "parent_comment_id"))) {
                    req.store.delete("live_post_comments", c);
                    gone++;
                }
            }
            if (post != null) post.addProperty("comments_count", Math.max(Json.integer(post, "comments_count") - gone, 0));
            return Json.obj("msg", "ok");
        });
        server.post("livePostComments/{comment_id}/block", req -> {
            JsonObject comment = req.store.find("live_post_comments", "id", req.param("comment_id", ""));
            if (comment == null) return Reply.error("This comment does not exist.");
            JsonObject post = req.store.find("live_posts", "id", Json.str(comment, "live_post_id"));
            if (!rights(req, post, null).contains(new JsonPrimitive("block"))) return Reply.error("Only the club's host can block.");
            if (!blocked(req, comment)) {
                req.store.insert("fan_club_blocks", Json.obj("host_id", Json.integer(host(req, Json.str(post, "channel_id")), "id"), "user_id", Json.integer(comment, "user_id")));
            }
            return Json.obj("msg", "ok");
        });
        server.post("livePosts/{live_post_id}/like", req -> vote(req, true));
        server.post("livePosts/{live_post_id}/unlike", req -> vote(req, false));
        server.get("me/followingMenuList", req -> {
            int me = Json.integer(req.requireUser(), "id");
            JsonArray menu = new JsonArray();
            for (JsonObject m : req.store.table("fan_club_members")) {
                if (Json.integer(m, "user_id") == me && menu.isEmpty()) menu.add("live_post");
            }
            return Json.obj("msg", "ok", "menu", menu);
        });
    }

    /** A writer's profile in a comment page's user_profile_map. */
    private static void addProfile(Req req, JsonObject profiles, int userId) {
        JsonObject writer = req.store.find("users", "id", userId);
        if (writer != null) profiles.add(String.valueOf(userId), LiveEndpoints.profile(writer));
    }

    /** A vote up (or its taking back) on a post, once per user ("live_post_likes" rows: live_post_id, user_id), counted in its liked_count. */
    private static Object vote(Req req, boolean up) {
        int me = Json.integer(req.requireUser(), "id");
        JsonObject post = req.store.find("live_posts", "id", req.param("live_post_id", ""));
        if (post == null) return Reply.error("This post does not exist.");
        JsonObject mine = null;
        for (JsonObject like : req.store.table("live_post_likes")) {
            if (Json.integer(like, "live_post_id") == Json.integer(post, "id") && Json.integer(like, "user_id") == me) mine = like;
        }
        if (up == (mine == null)) {
            if (up) req.store.insert("live_post_likes", Json.obj("live_post_id", Json.integer(post, "id"), "user_id", me));
            else req.store.delete("live_post_likes", mine);
            post.addProperty("liked_count", Math.max(Json.integer(post, "liked_count") + (up ? 1 : -1), 0));
        }
        return Json.obj("msg", "ok");
    }

    /**
     * The caller's rights on a page of a post's comments (parent: the comment whose replies it holds): the club's host
     * deletes and blocks; the writer of the comment deletes its replies.
     */
    static JsonArray rights(Req req, JsonObject post, JsonObject parent) {
        int me = Json.integer(req.requireUser(), "id");
        JsonObject host = post == null ? null : host(req, Json.str(post, "channel_id"));
        JsonArray rights = new JsonArray();
        if (host != null && Json.integer(host, "id") == me) {
            rights.add("delete");
            rights.add("block");
        } else if (parent != null && Json.integer(parent, "user_id") == me) {
            rights.add("delete");
        }
        return rights;
    }

    /** Whether a comment's writer is blocked in the club of its post ("fan_club_blocks" rows: host_id, user_id). */
    static boolean blocked(Req req, JsonObject comment) {
        JsonObject post = req.store.find("live_posts", "id", Json.str(comment, "live_post_id"));
        JsonObject host = post == null ? null : host(req, Json.str(post, "channel_id"));
        for (JsonObject b : req.store.table("fan_club_blocks")) {
            if (host != null && Json.integer(b, "host_id") == Json.integer(host, "id") && Json.integer(b, "user_id") == Json.integer(comment, "user_id")) return true;
        }
        return false;
    }

    /** A like (or its taking back) on a comment, once per user ("live_post_comment_likes" rows: comment_id, user_id), counted in its like_count. */
    private static Object likeComment(Req req, boolean like) {
        int me = Json.integer(req.requireUser(), "id");
        JsonObject comment = req.store.find("live_post_comments", "id", req.param("comment_id", ""));
        if (comment == null) return Reply.error("This comment does not exist.");
        JsonObject mine = null;
        for (JsonObject l : req.store.table("live_post_comment_likes")) {
            if (Json.str(comment, "id").equals(Json.str(l, "comment_id")) && Json.integer(l, "user_id") == me) mine = l;
        }
        if (like == (mine == null)) {
            if (like) req.store.insert("live_post_comment_likes", Json.obj("comment_id", Json.str(comment, "id"), "user_id", me));
            else req.store.delete("live_post_comment_likes", mine);
            comment.addProperty("like_count", Math.max(Json.integer(comment, "like_count") + (like ? 1 : -1), 0));
        }
        return Json.obj("msg", "ok");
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
