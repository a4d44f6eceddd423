// Part of the REST server stand-in: accounts, sessions, profile and settings.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * users/login, user/signup, users/guestSignup, oauth/refresh, users/googleLogin, users/twitterLogin (these six need the
 * client's Basic auth; googleLogin takes a Google ID token the stand-in issued, twitterLogin a Twitter session's OAuth token
 * and secret it issued, see AdminEndpoints), users/logout, user/reloadAccessToken,
 * me/deleteAccount (the caller's account and sessions go), users/{user_id}/profile (0 = the caller; with the live room of the
 * channel_id asked for, else the user's own, as "live_room"; the price of the user's fan club; with a channel_id, whether the user is in that club's fan club),
 * me/settings, me/settings/update, users/changeLanguage (the caller's app language, kept as the user's "language"), me/nickname, me/bio, me/changeSocialMediaLInk,
 * me/photo (the key of a photo the caller uploaded through podcasts/upload's form becomes the user's photo), users/device (the
 * caller's device and its push token, kept in table "devices" by uuid), me/getAppLinkRedirect (the asked fingerprint is kept in
 * table "app_link_requests"; answers the url of the "app_links" row of that fingerprint, none unless one is there), me/firebaseAuth (the custom token the Firebase
 * Auth stand-in signs the caller in with: a JWT-shaped token whose payload's uid is the user's id); me/verifyEmail (a mail to the
 * caller's address goes to the "mails" table with a link, verify-email/{tag} at the server's root, whose opening marks the
 * address verified: email_verified of me/isVerifiedEmail and of the log-in's token info).
 */
final class AccountEndpoints implements PodcastServer.Endpoints {
    /** Fields of a user row that no profile shows. */
    static final String[] PRIVATE = {"email", "password", "settings", "social_media_link", "country", "language", "device_id", "guest", "email_verified"};

    @Override
    public void register(PodcastServer server) {
        server.post("users/login", req -> {
            req.requireClient();
            JsonObject user = req.store.find("users", "email", req.param("email", ""));
            if (user == null || user.has("guest") || !req.param("password", "").equals(Json.str(user, "password"))) {
                return Reply.error("Incorrect email or password.");
            }
            return token(req, user);
        });
        server.post("user/signup", req -> {
            req.requireClient();
            String email = req.param("email", "").trim();
            String password = req.param("password", "");
            String nickname = req.param("nickname", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error("Please enter a valid email address.");
            if (password.length() < 8) return Reply.error("The password needs at least 8 characters.");
            if (nickname.isEmpty()) return Reply.error("Please enter a nickname.");
            if (req.store.find("users", "email", email) != null) return Reply.error("This email address is already registered.");
            JsonObject user = newUser(req, nickname);
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("country", req.param("country", ""));
            user.addProperty("language", req.param("language", ""));
            req.store.insert("users", user);
            return token(req, user);
        });
        server.post("users/guestSignup", req -> {
            req.requireClient();
            String device = req.param("device_id", "");
            JsonObject user = device.isEmpty() ? null : req.store.find("users", "device_id", device);
            if (user == null) {
                user = newUser(req, "Guest");
                user.addProperty("guest", true);
                user.addProperty("device_id", device);
                req.store.insert("users", user);
            }
            return token(req, user);
        });
        server.post("users/googleLogin", req -> {
            req.requireClient();
            // A real Google ID token is a signed JWT that is checked against Google's public keys;
            // here the token counts only if it is the exact string that standin/googleIdToken
            // stored in "google_id_tokens", and the account is then found by that row's email.
            JsonObject issued = req.store.find("google_id_tokens", "id_token", req.param("id_token", ""));
            JsonObject user = issued == null ? null : req.store.find("users", "email", Json.str(issued, "email"));
            if (user == null) return Reply.error("The Google sign-in could not be verified.");
            return token(req, user);
        });
        server.post("users/twitterLogin", req -> {
            req.requireClient();
            // Real Twitter OAuth credentials are checked with Twitter's API; here the token and
            // secret must match a row that standin/twitterSession stored in "twitter_sessions".
            JsonObject issued = req.store.find("twitter_sessions", "oauth_token", req.param("oauth_token", ""));
            boolean known = issued != null && Json.str(issued, "oauth_token_secret").equals(req.param("oauth_token_secret", ""));
            JsonObject user = known ? req.store.find("users", "email", Json.str(issued, "email")) : null;
            if (user == null) return Reply.error("The Twitter sign-in could not be verified.");
            return token(req, user);
        });
        server.post("oauth/refresh", req -> {
            req.requireClient();
            Store.Session session = req.store.refresh(req.param("refresh_token"));
            if (session == null) return Reply.error("The refresh token is invalid or has expired.");
            return tokenInfo(req, req.store.find("users", "id", session.userId), session);
        });
        server.get("users/logout", req -> {
            req.store.logout(req.query.get("access_token"));
            return "ok";
        });
        server.post("user/reloadAccessToken", req -> {
            req.requireUser();
            return Json.obj("msg", "ok");
        });
        server.get("me/deleteAccount", req -> {
            JsonObject user = req.requireUser();
            req.store.logoutAll(Json.integer(user, "id"));
            req.store.delete("users", user);
            return Json.obj("msg", "ok");
        });
        server.get("users/{user_id}/profile", req -> {
            int id = req.intParam("user_id", 0);
            JsonObject user = id == 0 ? req.requireUser() : req.store.find("users", "id", id);
            if (user == null) return Reply.error("This user does not exist.");
            JsonArray podcasts = new JsonArray();
            for (JsonObject p : req.store.table("podcasts")) {
                if (Json.integer(p, "user_id") == Json.integer(user, "id")) podcasts.add(p);
            }
            JsonObject profile = Json.without(user, PRIVATE);
            profile.addProperty("live_room_fan_club_golden_bean_price", FanClubEndpoints.price(user));
            JsonObject club = FanClubEndpoints.host(req, req.param("channel_id", ""));
            if (club != null) profile.addProperty("is_in_live_room_fan_club", FanClubEndpoints.isMember(req, club, user));
            return Json.obj("user_profile", profile, "podcasts", podcasts,
                    "like_episodes", new JsonArray(), "following_podcasts", new JsonArray(),
                    "social_media_link", user.has("social_media_link") ? user.get("social_media_link") : new JsonObject(),
                    "live_room", LiveHostEndpoints.liveRoom(req, user));
        });
        server.get("me/settings", req -> Json.obj("settings", settings(req.requireUser())));
        server.get("me/firebaseAuth", req -> {
            String payload = "{\"uid\":\"" + Json.integer(req.requireUser(), "id") + "\"}";
            Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
            return Json.obj("token", base64.encodeToString("{}".getBytes(StandardCharsets.UTF_8)) + "."
                    + base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".standin");
        });
        server.post("me/settings/update", req -> {
            JsonObject user = req.requireUser();
            String key = req.param("key", "");
            if (key.isEmpty()) return Reply.error("Missing setting key.");
            settings(user).addProperty(key, req.param("value", ""));
            return Json.obj("msg", "ok");
        });
        server.post("users/changeLanguage", req -> {
            JsonObject user = req.requireUser();
            String language = req.param("language", "").trim();
            if (language.isEmpty()) return Reply.error("Missing language.");
            user.addProperty("language", language);
            return Json.obj("msg", "ok");
        });
        server.post("me/nickname", req -> {
            JsonObject user = req.requireUser();
            String nickname = req.param("nickname", "").trim();
            if (nickname.isEmpty()) return Reply.error("Please enter a nickname.");
            user.addProperty("nickname", nickname);
            String email = req.param("email");
            if (email != null && !email.isEmpty()) user.addProperty("email", email);
            return Json.obj("msg", "success");
        });
        server.post("me/changeSocialMediaLInk", req -> {
            JsonObject links = new JsonObject();
            for (String site : new String[] {"facebook", "twitter", "instagram", "youtube", "linkedin"}) {
                links.addProperty(site + "_username", req.param(site + "_username", ""));
            }
            req.requireUser().add("social_media_link", links);
            return Json.obj("msg", "ok");
        });
        server.post("me/bio", req -> {
            req.requireUser().addProperty("bio", req.param("bio", ""));
            return Json.obj("msg", "ok");
        });
        server.post("me/photo", req -> {
            JsonObject user = req.requireUser();
            String key = req.param("key", "");
            if (CreatingEndpoints.uploaded(req, key, user) == null) return Reply.error("The photo has not been uploaded.");
            user.addProperty("photo", CreatingEndpoints.url(req, key));
            return Json.obj("msg", "ok", "photo", Json.str(user, "photo"));
        });
        server.post("users/device", req -> {
            JsonObject user = req.requireUser();
            JsonObject device = req.store.find("devices", "uuid", req.param("uuid", ""));
            if (device == null) req.store.insert("devices", device = Json.obj("uuid", req.param("uuid", "")));
            device.addProperty("user_id", Json.integer(user, "id"));
            for (String field : new String[] {"device_token", "os", "device", "os_version", "device_name"}) device.addProperty(field, req.param(field, ""));
            return Json.obj("msg", "ok");
        });
        server.get("me/getAppLinkRedirect", req -> {
            String fingerprint = req.param("fingerprint", "");
            JsonObject user = req.user();
            req.store.insert("app_link_requests", Json.obj("fingerprint", fingerprint, "user_id", user == null ? 0 : Json.integer(user, "id"), "time", System.currentTimeMillis()));
            JsonObject link = fingerprint.isEmpty() ? null : req.store.find("app_links", "fingerprint", fingerprint);
            return Json.obj("url", link == null ? null : Json.str(link, "url"));
        });
        server.get("me/verifyEmail", req -> {
            JsonObject user = req.requireUser();
            String email = Json.str(user, "email");
            if (user.has("guest") || email == null || email.isEmpty()) return Reply.error("Please add an email address first.");
            String link = "http://" + req.headers.getFirst("Host") + "/verify-email/" + req.store.randomTag(16);
            req.store.insert("mails", Json.obj("to", email, "subject", "Verify your email address", "user_id", Json.integer(user, "id"),
                    "text", "Open this link to verify your email address: " + link, "link", link));
            return Json.obj("msg", "ok");
        });
        server.get("verify-email/{tag}", req -> {
            JsonObject mail = req.store.find("mails", "link", "http://" + req.headers.getFirst("Host") + "/verify-email/" + req.param("tag"));
            JsonObject user = mail == null ? null : req.store.find("users", "id", Json.integer(mail, "user_id"));
            boolean verified = user != null && Json.str(mail, "to").equals(Json.str(user, "email"));
            if (verified) user.addProperty("email_verified", true);
            return new Reply(verified ? 200 : 404, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>Email verification</title></head><body><p>"
                    + (verified ? "Your email address " + Json.str(user, "email") + " is verified." : "This link is not valid.")
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    static JsonObject newUser(Req req, String nickname) {
        int id = req.store.nextId("users");
        return Json.obj("id", id, "id_tag", "u" + id + req.store.randomTag(2), "nickname", nickname, "photo", "",
                "bio", "", "is_vip", false, "episode_count", 0, "followers_count", 0, "following_count", "0",
                "object", "user", "is_private", "no", "settings",
                Json.obj("allow_notification", "yes", "is_private", "no", "allow_comments_notification", "yes"));
    }

    static JsonObject settings(JsonObject user) {
        if (!user.has("settings")) user.add("settings", new JsonObject());
        return user.getAsJsonObject("settings");
    }

    static JsonObject token(Req req, JsonObject user) {
        return tokenInfo(req, user, req.store.login(user));
    }

    /** The TokenInfo the app stores. */
    static JsonObject tokenInfo(Req req, JsonObject user, Store.Session s) {
        return Json.obj("access_token", s.accessToken, "expires_in", Store.TOKEN_SECONDS, "token_type", "Bearer",
                "scope", req.param("scope", "mobile_app"), "refresh_token", s.refreshToken,
                "email", Json.str(user, "email") == null ? "" : Json.str(user, "email"),
                "nickname", Json.str(user, "nickname"), "no_ads", user.has("is_vip") && user.get("is_vip").getAsBoolean(),
                "email_verified", user.has("email_verified") && user.get("email_verified").getAsBoolean());
    }
}
