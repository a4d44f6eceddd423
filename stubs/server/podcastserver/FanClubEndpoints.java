// Part of the REST server stand-in: the fan club posts (livePost/create, livePost/globalList).
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * livePost/create adds a "live_posts" row written by the caller in his own club (channel "c" +
 * his id, as LiveEndpoints names a host's channel); livePost/globalList pages all posts, newest
 * first, each with its writer's profile.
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
    }
}
