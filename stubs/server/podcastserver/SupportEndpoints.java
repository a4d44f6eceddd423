// Part of the REST server stand-in: feedback, listening time and purchases of the account screens.
package podcastserver;

import com.google.gson.JsonObject;

/** feedbacks (stored in the "feedbacks" table), users/saveLength (adds to the user's totalSaveLength). */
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
            user.addProperty("totalSaveLength", Json.integer(user, "totalSaveLength") + seconds);
            return Json.obj("msg", "ok");
        });
    }
}
