// Part of the REST server stand-in: the start and account screens (sign-up of guests, passwords, first topic pick).
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * users/guestUpgrade, users/retrieve (a reset mail goes to the "mails" table), users/changePassword,
 * categories/classic/podcasts (the podcasts by followers), podcast/followMultiple; the single sign-on
 * web page site/user/appSsoLogin/os/android (a log-in form; a good log-in redirects to a URL whose
 * query carries the issued token, as SsoWebViewClient reads it).
 */
final class ShellEndpoints implements PodcastServer.Endpoints {
    static final String SSO_PAGE = "/site/user/appSsoLogin/os/android";
    static final String SSO_DONE = "/site/user/appSsoLogin/done";

    @Override
    public void register(PodcastServer server) {
        server.get(SSO_PAGE.substring(1), req -> ssoPage(null));
        server.get(SSO_DONE.substring(1), req -> new Reply(200, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><body><p>You are logged in.</p></body></html>".getBytes(StandardCharsets.UTF_8)));
        server.post(SSO_PAGE.substring(1), req -> {
            JsonObject user = req.store.find("users", "email", req.param("email", "").trim());
            if (user == null || user.has("guest") || !req.param("password", "").equals(Json.str(user, "password"))) {
                return ssoPage("Incorrect email or password.");
            }
            JsonObject token = AccountEndpoints.token(req, user);
            StringBuilder done = new StringBuilder("http://" + req.headers.getFirst("Host") + SSO_DONE + "?action=login");
            for (String key : new String[] {"access_token", "refresh_token", "expires_in", "token_type", "scope", "email"}) {
                done.append('&').append(key).append('=').append(URLEncoder.encode(Json.str(token, key), StandardCharsets.UTF_8));
            }
            Reply redirect = new Reply(302, "text/html; charset=utf-8", new byte[0]);
            redirect.headers.put("Location", done.toString());
            return redirect;
        });
        server.post("users/guestUpgrade", req -> {
            JsonObject user = req.requireUser();
            if (!user.has("guest")) return Reply.error("This account is not a guest account.");
            String email = req.param("email", "").trim();
            String password = req.param("password", "");
            String nickname = req.param("nickname", "").trim();
            String refused = checkAccount(req, email, password, nickname);
            if (refused != null) return Reply.error(refused);
            user.remove("guest");
            user.remove("device_id");
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("nickname", nickname);
            return Json.obj("msg", "ok");
        });
        server.get("users/retrieve", req -> {
            String email = req.param("email", "").trim();
            JsonObject user = req.store.find("users", "email", email);
            if (user == null || user.has("guest")) return Reply.error("No account uses this email address.");
            req.store.insert("mails", Json.obj("to", email, "subject", "Reset your password",
                    "reset_tag", req.store.randomTag(8), "user_id", Json.integer(user, "id")));
            return Json.obj("msg", "We sent a link to reset your password to " + email + ".");
        });
        server.post("users/changePassword", req -> {
            JsonObject user = req.requireUser();
            String current = req.param("current_pass", "");
            String next = req.param("user_pass", "");
            if (!current.equals(Json.str(user, "password"))) return Reply.error("The current password is not correct.");
            if (!next.equals(req.param("pass_again", ""))) return Reply.error("The new passwords are not the same.");
            if (next.length() < 8) return Reply.error("The password needs at least 8 characters.");
            user.addProperty("password", next);
            return Json.obj("msg", "ok");
        });
        server.get("categories/classic/podcasts", req -> {
            List<JsonObject> podcasts = new ArrayList<>(req.store.table("podcasts"));
            podcasts.sort((a, b) -> Json.integer(b, "follower_count") - Json.integer(a, "follower_count"));
            int offset = Math.max(0, req.intParam("offset", 0));
            int limit = Math.max(0, req.intParam("limit", 20));
            JsonArray page = new JsonArray();
            for (int i = offset; i < podcasts.size() && i < offset + limit; i++) page.add(podcasts.get(i));
            return Json.obj("podcasts", page, "has_more", offset + limit < podcasts.size());
        });
        server.post("podcast/followMultiple", req -> {
            JsonObject user = req.requireUser();
            JsonElement ids;
            try {
                ids = JsonParser.parseString(req.param("podcasts", "[]"));
            } catch (RuntimeException e) {
                return Reply.error("The podcast list is not readable.");
            }
            if (!ids.isJsonArray()) return Reply.error("The podcast list is not readable.");
            int followed = 0;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject podcast = req.store.find("podcasts", "id", id.getAsString());
                if (podcast == null || isFollowing(req, user, podcast)) continue;
                req.store.insert("follows", Json.obj("user_id", Json.integer(user, "id"), "podcast_id", id.getAsString()));
                podcast.addProperty("follower_count", Json.integer(podcast, "follower_count") + 1);
                followed++;
            }
            return Json.obj("msg", "ok", "count", followed);
        });
    }

    /** The web log-in page: a form that posts email and password back to the page, with the last refusal. */
    static Reply ssoPage(String error) {
        String html = "<!DOCTYPE html><html><head><title>Log in</title></head><body><h1>Log in</h1>"
                + (error == null ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + SSO_PAGE + "\">"
                + "<input type=\"email\" name=\"email\"><input type=\"password\" name=\"password\">"
                + "<button type=\"submit\">Log in</button></form></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static boolean isFollowing(Req req, JsonObject user, JsonObject podcast) {
        for (JsonObject f : req.store.table("follows")) {
            if (Json.integer(f, "user_id") == Json.integer(user, "id") && Json.str(podcast, "id").equals(Json.str(f, "podcast_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The sign-up rules of the server; null when the account may be made. */
    static String checkAccount(Req req, String email, String password, String nickname) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Please enter a valid email address.";
        if (password.length() < 8) return "The password needs at least 8 characters.";
        if (nickname.isEmpty()) return "Please enter a nickname.";
        if (req.store.find("users", "email", email) != null) return "This email address is already registered.";
        return null;
    }
}
