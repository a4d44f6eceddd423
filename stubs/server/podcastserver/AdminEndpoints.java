// Part of the REST server stand-in: control paths for tests and the start command (no app path).
package podcastserver;

import com.google.gson.JsonObject;

/**
 * POST standin/reset: back to the seed. POST standin/expireTokens: every access token expires.
 * GET standin/table/{name}: the rows of one table (tests read what the app changed).
 * POST standin/googleIdToken: Google's sign-in on the phone for a user's account (email): an ID token that
 * users/googleLogin recognises (kept in the "google_id_tokens" table), with the account's id and name.
 * POST standin/twitterSession: Twitter's sign-in on the phone for a user's account (email): the session's OAuth token and
 * secret, which users/twitterLogin recognises (kept in the "twitter_sessions" table), with the account's screen name.
 */
final class AdminEndpoints implements PodcastServer.Endpoints {
    @Override
    public void register(PodcastServer server) {
        server.post("standin/reset", req -> {
            req.store.reset();
            return Json.obj("msg", "ok");
        });
        server.post("standin/expireTokens", req -> {
            req.store.expireAccessTokens();
            return Json.obj("msg", "ok");
        });
        server.post("standin/googleIdToken", req -> {
            JsonObject user = req.store.find("users", "email", req.param("email", ""));
            if (user == null || user.has("guest")) return Reply.error("No Google account has this email address.");
            JsonObject issued = Json.obj("id_token", "google." + req.store.randomTag(16), "email", Json.str(user, "email"));
            req.store.insert("google_id_tokens", issued);
            return Json.obj("id_token", Json.str(issued, "id_token"), "id", "g" + Json.integer(user, "id"), "name", Json.str(user, "nickname"));
        });
        server.post("standin/twitterSession", req -> {
            JsonObject user = req.store.find("users", "email", req.param("email", ""));
            if (user == null || user.has("guest")) return Reply.error("No Twitter account has this email address.");
            JsonObject issued = Json.obj("oauth_token", Json.integer(user, "id") + "-" + req.store.randomTag(16),
                    "oauth_token_secret", req.store.randomTag(20), "email", Json.str(user, "email"));
            req.store.insert("twitter_sessions", issued);
            return Json.obj("oauth_token", Json.str(issued, "oauth_token"), "oauth_token_secret", Json.str(issued, "oauth_token_secret"),
                    "screen_name", Json.str(user, "email").split("@")[0]);
        });
        server.get("standin/table/{name}", req -> req.store.table(req.param("name")));
    }
}
