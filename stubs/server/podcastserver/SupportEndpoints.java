// Part of the REST server stand-in: feedback, listening time and purchases of the account screens.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * feedbacks (stored in the "feedbacks" table), users/saveLength (adds to the user's total_save_length),
 * premium/purchase (a podcast with premium_v2 bought with golden beans: "premium_purchases"),
 * me/premiumPodcasts, user/purchasedPremiumPodcasts and me/patronPodcasts (the caller's bought / patron
 * podcasts: "patron_podcasts").
 */
final class SupportEndpoints implements PodcastServer.Endpoints {
    @Override
    public void register(PodcastServer server) {
        server.post("feedbacks", req -> {
            JsonObject user = req.requireUser();
            String text = req.param("feedback", "");
            if (text.trim().isEmpty()) return Reply.error("Please write your feedback.");
            req.store.insert("feedbacks", Json.obj("user_id", Json.integer(user, "id"), "feedback", text,
                    "device", req.param("device", ""), "version", req.param("version", "")));
            return Json.obj("msg", "Thank you for your feedback!");
        });
        server.post("users/saveLength", req -> {
            JsonObject user = req.requireUser();
            int seconds = req.intParam("save_length", -1);
            if (seconds < 0) return Reply.error("The saved length is not readable.");
            user.addProperty("total_save_length", Json.integer(user, "total_save_length") + seconds);
            return Json.obj("msg", "ok");
        });
        server.post("premium/purchase", req -> {
            JsonObject user = req.requireUser();
            JsonObject podcast = req.store.find("podcasts", "id", req.param("podcast_id", ""));
            if (podcast == null || !podcast.has("premium_v2")) return Reply.error("This podcast is not a premium podcast.");
            if (owned(req, "premium_purchases", user, Json.str(podcast, "id"))) return Reply.error("You already bought this podcast.");
            long price = Json.integer(podcast.getAsJsonObject("premium_v2"), "golden_bean_price");
            long beans = LiveEndpoints.beans(user);
            if (beans < price) return Reply.error("Not enough golden beans.");
            user.addProperty("golden_beans", beans - price);
            req.store.insert("premium_purchases", Json.obj("user_id", Json.integer(user, "id"), "podcast_id", Json.str(podcast, "id"),
                    "id_tag", Json.str(podcast, "id_tag"), "golden_bean_price", price));
            return Json.obj("msg", "ok", "golden_bean_count", beans - price);
        });
        server.get("me/premiumPodcasts", req -> mine(req, "premium_purchases"));
        server.get("me/patronPodcasts", req -> mine(req, "patron_podcasts"));
        server.get("user/purchasedPremiumPodcasts", req -> mine(req, "premium_purchases"));
    }

    static boolean owned(Req req, String table, JsonObject user, String podcastId) {
        for (JsonObject row : req.store.table(table)) {
            if (Json.integer(row, "user_id") == Json.integer(user, "id") && podcastId.equals(Json.str(row, "podcast_id"))) return true;
        }
        return false;
    }

    /** The caller's rows of the table as the app's id list: {podcasts: [{id, id_tag}], total_count}. */
    static JsonObject mine(Req req, String table) {
        JsonObject user = req.requireUser();
        JsonArray podcasts = new JsonArray();
        for (JsonObject row : req.store.table(table)) {
            if (Json.integer(row, "user_id") == Json.integer(user, "id")) {
                podcasts.add(Json.obj("id", Json.str(row, "podcast_id"), "id_tag", Json.str(row, "id_tag")));
            }
        }
        return Json.obj("podcasts", podcasts, "total_count", podcasts.size());
    }
}
