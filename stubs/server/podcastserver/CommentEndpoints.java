// Part of the REST server stand-in: the comments of an episode or a podcast (list, replies, post, delete, block).
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Table "comments" (id, episode_id or podcast_id, user_id, content, create_time, like_count,
 * parent_id of a reply, reply_user_id and reply_comment_id of the comment it answers): episodeComments/listV2 (top-level comments, newest first,
 * each with its replies as child_comments), episodeComments/subListV2, episodeComments/createV2,
 * episodeComments/{id}/delete (the author's own, or any on the owner's podcast), episodeComments/{id}/block (the podcast's owner; table
 * comment_blocks), episodeComments/{id}/like and unlike (table comment_likes:
 * comment_id, user_id; the comment's like_count follows); me/isVerifiedEmail (the user's email_verified).
 */
final class CommentEndpoints implements PodcastServer.Endpoints {
    @Override
    public void register(PodcastServer server) {
        // The comment screen asks this before it lets a user post.
        server.get("me/isVerifiedEmail", req -> Json.obj("email_verified", req.requireUser().has("email_verified") && req.requireUser().get("email_verified").getAsBoolean()));
        server.get("episodeComments/listV2", req -> {
            String eid = req.param("episode_id");
            String pid = req.param("podcast_id");
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : req.store.table("comments")) {
                if (c.has("parent_id")) continue;
                if (eid != null ? eid.equals(Json.str(c, "episode_id")) : pid != null && pid.equals(Json.str(c, "podcast_id")) && !c.has("episode_id")) top.add(c);
            }
            return page(req, top);
        });
        server.get("episodeComments/subListV2", req -> page(req, replies(req, req.param("parent_comment_id", ""))));
        server.post("episodeComments/createV2", req -> {
            JsonObject user = req.requireUser();
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return Reply.error("The comment is empty.");
            JsonObject c = Json.obj("id", String.valueOf(req.store.nextId("comments")), "user_id", Json.integer(user, "id"), "content", content,
                    "create_time", System.currentTimeMillis() / 1000, "like_count", 0, "object", "comment");
            String eid = req.param("episode_id", "");
            if (!eid.isEmpty()) {
                if (req.store.find("episodes", "id", eid) == null) return Reply.error("This episode does not exist.");
                c.addProperty("episode_id", eid);
            } else {
                String pid = req.param("podcast_id", "");
                if (req.store.find("podcasts", "id", pid) == null) return Reply.error("This podcast does not exist.");
                c.addProperty("podcast_id", pid);
            }
            String parent = req.param("parent_comment_id", "");
            if (!parent.isEmpty()) {
                if (req.store.find("comments", "id", parent) == null) return Reply.error("This comment does not exist.");
                c.addProperty("parent_id", parent);
                String replyTo = req.param("reply_comment_id", "");
                JsonObject target = req.store.find("comments", "id", replyTo.isEmpty() ? parent : replyTo);
                if (target != null) {
                    c.addProperty("reply_user_id", Json.integer(target, "user_id"));
                    c.addProperty("reply_comment_id", Json.str(target, "id"));
                }
            }
            req.store.insert("comments", c);
            return Json.obj("msg", "ok", "comment_id", Json.str(c, "id"));
        });
        server.post("episodeComments/{comment_id}/delete", req -> {
            JsonObject user = req.requireUser();
            JsonObject c = req.store.find("comments", "id", req.param("comment_id"));
            if (c == null) return Reply.error("This comment does not exist.");
            JsonObject p = podcastOf(req, c);
            if (Json.integer(c, "user_id") != Json.integer(user, "id") && (p == null || Json.integer(p, "user_id") != Json.integer(user, "id"))) {
                return Reply.error("You can only delete your own comments.");
            }
            for (JsonObject r : replies(req, Json.str(c, "id"))) req.store.delete("comments", r);
            req.store.delete("comments", c);
            return Json.obj("msg", "ok");
        });
        // The podcast's owner blocks a comment's author on the podcast: their comments leave its lists.
        server.post("episodeComments/{comment_id}/block", req -> {
            JsonObject user = req.requireUser();
            JsonObject c = req.store.find("comments", "id", req.param("comment_id"));
            if (c == null) return Reply.error("This comment does not exist.");
            JsonObject p = podcastOf(req, c);
            if (p == null || Json.integer(p, "user_id") != Json.integer(user, "id")) return Reply.error("Only the podcast's owner can block its comments.");
            req.store.insert("comment_blocks", Json.obj("podcast_id", Json.str(p, "id"), "user_id", Json.integer(c, "user_id")));
            return Json.obj("msg", "ok");
        });
        server.post("episodeComments/{comment_id}/like", req -> like(req, true));
        server.post("episodeComments/{comment_id}/unlike", req -> like(req, false));
    }

    /** The user likes (or no longer likes) the comment; like_count counts each user once. */
    static Object like(Req req, boolean like) {
        JsonObject user = req.requireUser();
        JsonObject c = req.store.find("comments", "id", req.param("comment_id"));
        if (c == null) return Reply.error("This comment does not exist.");
        JsonObject mine = null;
        for (JsonObject l : req.store.table("comment_likes")) {
            if (Json.str(c, "id").equals(Json.str(l, "comment_id")) && Json.integer(l, "user_id") == Json.integer(user, "id")) mine = l;
        }
        if (like && mine == null) req.store.insert("comment_likes", Json.obj("comment_id", Json.str(c, "id"), "user_id", Json.integer(user, "id")));
        if (!like && mine != null) req.store.delete("comment_likes", mine);
        if (like == (mine == null)) c.addProperty("like_count", Math.max(0, Json.integer(c, "like_count") + (like ? 1 : -1)));
        return Json.obj("msg", "ok");
    }

    static JsonObject podcastOf(Req req, JsonObject c) {
        JsonObject e = req.store.find("episodes", "id", Json.str(c, "episode_id"));
        return req.store.find("podcasts", "id", e != null ? Json.str(e, "podcast_id") : Json.str(c, "podcast_id"));
    }

    /** Whether the comment's author is blocked on its podcast (table comment_blocks: podcast_id, user_id). */
    static boolean blocked(Req req, JsonObject c) {
        JsonObject p = podcastOf(req, c);
        for (JsonObject b : req.store.table("comment_blocks")) {
            if (p != null && Json.str(p, "id").equals(Json.str(b, "podcast_id")) && Json.integer(b, "user_id") == Json.integer(c, "user_id")) return true;
        }
        return false;
    }

    static List<JsonObject> replies(Req req, String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : req.store.table("comments")) {
            if (parentId.equals(Json.str(c, "parent_id"))) list.add(c);
        }
        return list;
    }

    /** One page, newest first, with the authors in user_profile_map and the episodes in episode_map. */
    static JsonObject page(Req req, List<JsonObject> comments) {
        comments.removeIf(c -> blocked(req, c));
        comments.sort((a, b) -> Long.compare(ScreensEndpoints.time(b), ScreensEndpoints.time(a)));
        int offset = req.intParam("offset", 0);
        int limit = req.intParam("limit", 20);
        JsonArray list = new JsonArray();
        JsonObject users = new JsonObject();
        JsonObject episodes = new JsonObject();
        for (int i = offset; i < Math.min(comments.size(), offset + limit); i++) {
            JsonObject row = comments.get(i).deepCopy();
            if (row.has("parent_id")) row.addProperty("parent_comment_id", Json.str(row, "parent_id"));
            JsonArray children = new JsonArray();
            List<JsonObject> replies = replies(req, Json.str(row, "id"));
            replies.removeIf(r -> blocked(req, r));
            for (JsonObject r : replies) {
                JsonObject child = r.deepCopy();
                child.addProperty("parent_comment_id", Json.str(r, "parent_id"));
                children.add(child);
                addUser(req, users, Json.integer(r, "user_id"));
            }
            row.add("child_comments", Json.obj("list", children, "total", replies.size()));
            list.add(row);
            addUser(req, users, Json.integer(row, "user_id"));
            String eid = Json.str(row, "episode_id");
            JsonObject e = eid == null ? null : req.store.find("episodes", "id", eid);
            if (e != null) episodes.add(eid, e);
        }
        // The podcast's owner may delete and block any comment on it.
        JsonObject me = req.user();
        String eid = req.param("episode_id");
        JsonObject e = eid == null ? null : req.store.find("episodes", "id", eid);
        JsonObject p = req.store.find("podcasts", "id", e != null ? Json.str(e, "podcast_id") : req.param("podcast_id", ""));
        JsonArray rights = new JsonArray();
        if (me != null && p != null && Json.integer(p, "user_id") == Json.integer(me, "id")) {
            rights.add("delete");
            rights.add("block");
        }
        return Json.obj("comments", list, "user_profile_map", users, "episode_map", episodes, "offset", offset, "limit", limit,
                "has_more", offset + limit < comments.size(), "rights", rights);
    }

    static void addUser(Req req, JsonObject users, int id) {
        JsonObject u = req.store.find("users", "id", id);
        if (u != null) users.add(String.valueOf(id), Json.without(u, AccountEndpoints.PRIVATE));
    }
}
