// Part of the REST server stand-in: making podcasts and episodes (own podcasts, uploads, publish, edit, delete, background music, AI episodes).
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * categories (the whole tree); me/podcasts; podcasts/{id}/edit (id 0 makes a new podcast), podcasts/{id}/upload and
 * podcasts/upload (logo upload forms), podcasts/{id}/logo; episodes/createCheck, episodes/create, episodes/{id}/update,
 * episodes/{id}/delete; episode/getBackgroundMusics, episode/reportBackgroundMusicSelection,
 * episodes/selfBackgroundMusicUseCheck, episode/reportIntroOutroMusicSelection (an intro or outro's selected_count); podcasts/{id}/getAiUsage, episodes/aiCreateCheck,
 * episodes/aiCreate, pb/ai/epi/list (the AI episodes page); bgm/{id}.wav (the background tracks). Files go up to upload/{key} (PUT, the presigned URLs) or upload (POST, the
 * form) and are served back from uploads/{key}. Disk and AI time are limited per user: more for
 * a member (is_vip), and own music in episodes needs a membership.
 */
final class CreatingEndpoints implements PodcastServer.Endpoints {
    static final long DISK_BYTES = 50L << 20;
    static final long MEMBER_DISK_BYTES = 2L << 30;
    static final int AI_SECONDS = 1800;
    static final int MEMBER_AI_SECONDS = 36000;

    @Override
    public void register(PodcastServer server) {
        server.get("categories", req -> {
            // type "entire": every category with its sub categories, for picking a podcast's category.
            return Json.obj("categories", Json.tree(req.store.table("categories")));
        });
        server.get("me/podcasts", req -> {
            JsonObject user = req.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject p : req.store.table("podcasts")) {
                if (Json.integer(p, "user_id") == Json.integer(user, "id")) list.add(p);
            }
            return Json.obj("podcasts", list, "has_more", false);
        });
        server.post("podcasts/{podcast_id}/edit", req -> {
            JsonObject user = req.requireUser();
            String title = req.param("title", "").trim();
            if (title.isEmpty()) return Reply.error("Please enter a title.");
            JsonObject podcast;
            if ("0".equals(req.param("podcast_id"))) {
                int id = req.store.nextId("podcasts");
                podcast = Json.obj("id", String.valueOf(id), "id_tag", "p" + id, "user_id", Json.integer(user, "id"),
                        "author", Json.str(user, "nickname"), "follower_count", 0, "episode_count", 0, "object", "podcast");
                req.store.insert("podcasts", podcast);
            } else {
                podcast = ownPodcast(req, user, req.param("podcast_id"));
            }
            podcast.addProperty("title", title);
            podcast.addProperty("desc", req.param("description", ""));
            String category = req.param("category", "");
            if (!category.isEmpty()) podcast.addProperty("category_id", category);
            JsonObject reply = Json.obj("msg", "ok", "podcast_id", Json.str(podcast, "id"));
            String logo = req.param("image_file_name", "");
            if (!logo.isEmpty()) {
                String key = "logos/podcast-" + Json.str(podcast, "id") + "-" + req.store.randomTag(4) + ext(logo, ".png");
                reply.add("form_data", form(req, key));
            }
            return reply;
        });
        server.post("podcasts/{podcast_id}/upload", req -> {
            JsonObject user = req.requireUser();
            JsonObject podcast = ownPodcast(req, user, req.param("podcast_id"));
            String key = "logos/episode-" + Json.str(podcast, "id") + "-" + req.store.randomTag(4) + ext(req.param("file_name", ""), ".png");
            return Json.obj("msg", "ok", "podcast_id", Json.str(podcast, "id"), "form_data", form(req, key));
        });
        server.post("podcasts/upload", req -> {
            JsonObject user = req.requireUser();
            String key = "photos/user-" + Json.integer(user, "id") + "-" + req.store.randomTag(4) + ext(req.param("file_name", ""), ".png");
            return Json.obj("msg", "ok", "form_data", form(req, key));
        });
        server.put("upload/{key}", req -> {
            JsonObject row = req.store.find("uploads", "key", req.param("key"));
            if (row == null) return Reply.status(403, "This upload was not granted.");
            store(req, row, req.body, req.headers.getFirst("Content-Type"));
            return "";
        });
        // S3 checks a form upload's policy and signature before it stores the file, and refuses
        // one that does not match. This handler ignores the policy, signature and AWSAccessKeyId
        // fields. It only needs the posted key to be a row in uploads and a part named file.
        server.post("upload", req -> {
            Map<String, byte[]> parts = multipart(req);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
            JsonObject row = req.store.find("uploads", "key", key);
            if (row == null || !parts.containsKey("file")) return Reply.status(403, "This upload was not granted.");
            // The stored type is always image/png, whatever the file holds. S3 takes an object's
            // type from the form's Content-Type field when one is sent.
            store(req, row, parts.get("file"), "image/png");
            // As S3 answers a form upload with success_action_status 201 (location, bucket, key).
            String xml = "<PostResponse><Location>" + url(req, key) + "</Location><Bucket>uploads</Bucket><Key>" + key + "</Key></PostResponse>";
            return new Reply(201, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        });
        server.post("podcasts/{podcast_id}/logo", req -> {
            JsonObject user = req.requireUser();
            JsonObject podcast = ownPodcast(req, user, req.param("podcast_id"));
            String key = req.param("key", "");
            if (uploaded(req, key, user) == null) return Reply.error("The logo has not been uploaded.");
            podcast.addProperty("logo", url(req, key));
            podcast.addProperty("large_logo", url(req, key));
            return Json.obj("msg", "ok");
        });
        server.get("uploads/{key}", req -> {
            JsonObject row = req.store.find("uploads", "key", req.param("key"));
            if (row == null || !row.has("data")) return Reply.status(404, "No such file.");
            return new Reply(200, Json.str(row, "type"), Base64.getDecoder().decode(Json.str(row, "data")));
        });

        server.post("episodes/createCheck", req -> {
            JsonObject user = req.requireUser();
            JsonObject podcast = ownPodcast(req, user, req.param("podcast_id"));
            if (req.param("title", "").trim().isEmpty()) return Reply.error("Please enter a title.");
            long size = Long.parseLong(req.param("media_file_size", "0"));
            if (used(req, user) + size > disk(user)) {
                return Json.obj("error", "Your disk space is full.", "link", upgradeLink(req, "disk"),
                        "app_upgrade_source", "disk");
            }
            String mediaKey = "episodes/" + Json.str(podcast, "id") + "-" + req.store.randomTag(6) + ext(req.param("media_file_name", ""), ".mp3");
            grant(req, mediaKey, user);
            JsonObject reply = Json.obj("msg", "ok", "media_key", mediaKey, "media_presigned_url", putUrl(req, mediaKey),
                    "media_content_type", "audio/mpeg");
            String logo = req.param("logo_file_name", "");
            if (!logo.isEmpty()) {
                String logoKey = "logos/episode-" + req.store.randomTag(6) + ext(logo, ".png");
                grant(req, logoKey, user);
                reply.addProperty("logo_key", logoKey);
                reply.addProperty("logo_presigned_url", putUrl(req, logoKey));
                reply.addProperty("logo_content_type", "image/png");
            }
            return reply;
        });
        server.post("episodes/create", req -> {
            JsonObject user = req.requireUser();
            JsonObject podcast = ownPodcast(req, user, req.param("podcast_id"));
            JsonObject media = uploaded(req, req.param("media_key", ""), user);
            if (media == null) return Reply.error("The audio file has not been uploaded.");
            int id = req.store.nextId("episodes");
            JsonObject episode = Json.obj("id", String.valueOf(id), "id_tag", "e" + id, "podcast_id", Json.str(podcast, "id"),
                    "podcast_id_tag", Json.str(podcast, "id_tag"), "title", req.param("title", ""), "content", req.param("content", ""),
                    "media_url", url(req, Json.str(media, "key")), "media_type", Json.str(media, "type"),
                    "media_size", Json.integer(media, "size"), "duration", req.param("duration", "0"),
                    "season_number", req.intParam("season_number", 0), "episode_number", req.intParam("episode_number", 0),
                    "episode_type", req.param("episode_type", "full"), "object", "episode");
            int at = req.intParam("publish_timestamp", 0);
            episode.addProperty("publish_time", String.valueOf(at > 0 ? at : System.currentTimeMillis() / 1000));
            JsonObject logo = uploaded(req, req.param("logo_key", ""), user);
            episode.addProperty("logo", logo != null ? url(req, Json.str(logo, "key")) : Json.str(podcast, "logo"));
            req.store.insert("episodes", episode);
            podcast.addProperty("episode_count", Json.integer(podcast, "episode_count") + 1);
            return Json.obj("msg", "ok", "episode_id", String.valueOf(id), "id_tag", "e" + id,
                    "share_url", PodcastServer.start().root + "/episodes/" + id);
        });
        server.post("episodes/{episode_id}/update", req -> {
            JsonObject user = req.requireUser();
            JsonObject episode = ownEpisode(req, user, req.param("episode_id"));
            for (String f : new String[] {"title", "content", "episode_type"}) {
                String v = req.param(f);
                if (v != null) episode.addProperty(f, v);
            }
            episode.addProperty("season_number", req.intParam("season_number", 0));
            episode.addProperty("episode_number", req.intParam("episode_number", 0));
            String logoKey = req.param("logo_key");
            if (logoKey != null) {
                JsonObject logo = uploaded(req, logoKey, user);
                if (logo == null) return Reply.error("The logo has not been uploaded.");
                episode.addProperty("logo", url(req, logoKey));
            }
            return Json.obj("msg", "ok", "episode_id", Json.str(episode, "id"), "id_tag", Json.str(episode, "id_tag"));
        });
        server.get("episodes/{episode_id}/delete", req -> {
            JsonObject user = req.requireUser();
            JsonObject episode = ownEpisode(req, user, req.param("episode_id"));
            req.store.delete("episodes", episode);
            JsonObject podcast = req.store.find("podcasts", "id", Json.str(episode, "podcast_id"));
            if (podcast != null) podcast.addProperty("episode_count", Math.max(0, Json.integer(podcast, "episode_count") - 1));
            return Json.obj("msg", "ok");
        });

        server.get("episode/getBackgroundMusics", req -> {
            req.requireUser();
            JsonArray musics = new JsonArray();
            for (JsonObject m : req.store.table("bg_musics")) musics.add(Json.without(m, "hz", "seconds", "selected_count"));
            return Json.obj("msg", "ok", "musics", musics, "tags", Json.tree(req.store.table("bg_music_tags")));
        });
        server.get("bgm/{name}", req -> {
            JsonObject music = req.store.find("bg_musics", "id", req.param("name").replace(".wav", ""));
            if (music == null) return Reply.status(404, "No such file.");
            return new Reply(200, "audio/wav", MediaEndpoints.wav(Json.integer(music, "hz"), Json.integer(music, "seconds")));
        });
        server.post("episode/reportBackgroundMusicSelection", req -> {
            req.requireUser();
            JsonObject music = req.store.find("bg_musics", "id", req.param("id", req.param("music_id", "")));
            if (music == null) return Reply.error("This music does not exist.");
            music.addProperty("selected_count", Json.integer(music, "selected_count") + 1);
            return Json.obj("msg", "ok");
        });
        server.post("episode/reportIntroOutroMusicSelection", req -> {
            req.requireUser();
            JsonObject music = req.store.find("intro_outros", "id", req.param("id", ""));
            if (music == null) return Reply.error("This music does not exist.");
            music.addProperty("selected_count", Json.integer(music, "selected_count") + 1);
            return Json.obj("msg", "ok");
        });
        server.post("episodes/selfBackgroundMusicUseCheck", req -> {
            JsonObject user = req.requireUser();
            String source = req.param("source", "");
            if (!member(user)) return Json.obj("error", "needUpgrade", "link", upgradeLink(req, source), "app_upgrade_source", source);
            return Json.obj("msg", "ok");
        });

        server.get("podcasts/{podcast_id}/getAiUsage", req -> {
            JsonObject user = req.requireUser();
            JsonObject podcast = ownPodcast(req, user, req.param("podcast_id"));
            int total = member(user) ? MEMBER_AI_SECONDS : AI_SECONDS;
            return Json.obj("total_seconds", total, "left_seconds", Math.max(0, total - aiUsed(req, user)),
                    "cost_type", "range", "app_upgrade_source", "ai", "blog_type", Json.str(podcast, "blog_type") == null ? "public" : Json.str(podcast, "blog_type"));
        });
        server.post("episodes/aiCreateCheck", req -> {
            JsonObject user = req.requireUser();
            JsonObject podcast = ownPodcast(req, user, req.param("podcast_id"));
            int duration = req.intParam("duration", 0);
            int total = member(user) ? MEMBER_AI_SECONDS : AI_SECONDS;
            if (aiUsed(req, user) + duration > total) {
                return Json.obj("error", "You have no AI time left.", "app_upgrade_source", "ai", "link", upgradeLink(req, "ai"));
            }
            String key = "ai/" + Json.str(podcast, "id") + "-" + req.store.randomTag(6) + ext(req.param("media_file_name", ""), ".mp3");
            grant(req, key, user);
            return Json.obj("msg", "ok", "media_key", key, "media_presigned_url", putUrl(req, key), "media_content_type", "audio/mpeg");
        });
        server.post("episodes/aiCreate", req -> {
            JsonObject user = req.requireUser();
            JsonObject podcast = ownPodcast(req, user, req.param("podcast_id"));
            JsonObject media = uploaded(req, req.param("media_key", ""), user);
            if (media == null) return Reply.error("The audio file has not been uploaded.");
            int id = req.store.nextId("episodes");
            JsonObject episode = Json.obj("id", String.valueOf(id), "id_tag", "e" + id, "podcast_id", Json.str(podcast, "id"),
                    "podcast_id_tag", Json.str(podcast, "id_tag"), "title", req.param("title", ""), "content", "",
                    "media_url", url(req, Json.str(media, "key")), "duration", String.valueOf(req.intParam("duration", 0)),
                    "ai", true, "ai_seconds", req.intParam("duration", 0), "ai_state", "processing", "uuid", req.param("uuid", ""), "user_id", Json.integer(user, "id"),
                    "publish_time", String.valueOf(System.currentTimeMillis() / 1000), "object", "episode");
            req.store.insert("episodes", episode);
            return Json.obj("msg", "ok", "episode_id", String.valueOf(id), "id_tag", "e" + id);
        });
        // The AI episodes page (CallInController.buildAiEpisodesUrl, opened in the phone's browser): the caller's AI episodes,
        // newest first, with their state; the caller is the one whose access token the address carries as "app".
        server.get("pb/ai/epi/list", req -> {
            JsonObject user = req.store.userForToken(req.param("app"));
            if (user == null) return page(401, "<p>Please log in again.</p>");
            StringBuilder rows = new StringBuilder();
            for (JsonObject e : req.store.table("episodes")) {
                if (!e.has("ai") || Json.integer(e, "user_id") != Json.integer(user, "id")) continue;
                JsonObject podcast = req.store.find("podcasts", "id", Json.str(e, "podcast_id"));
                rows.insert(0, "<li>" + Json.str(e, "title") + " | " + (podcast == null ? "" : Json.str(podcast, "title")) + " | " + Json.str(e, "ai_state") + "</li>");
            }
            return page(200, rows.length() == 0 ? "<p>No AI episodes yet.</p>" : "<ul>" + rows + "</ul>");
        });
    }

    static Reply page(int status, String body) {
        return new Reply(status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>AI episodes</title></head><body><h1>AI episodes</h1>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static boolean member(JsonObject user) {
        return user.has("is_vip") && user.get("is_vip").getAsBoolean();
    }

    static long disk(JsonObject user) {
        return member(user) ? MEMBER_DISK_BYTES : DISK_BYTES;
    }

    /** Bytes of the uploads a user holds. */
    static long used(Req req, JsonObject user) {
        long sum = 0;
        for (JsonObject row : req.store.table("uploads")) {
            if (Json.integer(row, "user_id") == Json.integer(user, "id")) sum += Json.integer(row, "size");
        }
        return sum;
    }

    static int aiUsed(Req req, JsonObject user) {
        int sum = 0;
        for (JsonObject e : req.store.table("episodes")) {
            if (e.has("ai") && Json.integer(e, "user_id") == Json.integer(user, "id")) sum += Json.integer(e, "ai_seconds");
        }
        return sum;
    }

    static JsonObject ownPodcast(Req req, JsonObject user, String id) {
        JsonObject podcast = req.store.find("podcasts", "id", id);
        if (podcast == null) throw new Reply.Failure(Reply.error("This podcast does not exist."));
        if (Json.integer(podcast, "user_id") != Json.integer(user, "id")) throw new Reply.Failure(Reply.error("This is not your podcast."));
        return podcast;
    }

    static JsonObject ownEpisode(Req req, JsonObject user, String id) {
        JsonObject episode = req.store.find("episodes", "id", id);
        if (episode == null) throw new Reply.Failure(Reply.error("This episode does not exist."));
        ownPodcast(req, user, Json.str(episode, "podcast_id"));
        return episode;
    }

    static void grant(Req req, String key, JsonObject user) {
        req.store.insert("uploads", Json.obj("key", key, "user_id", Json.integer(user, "id"), "size", 0));
    }

    static JsonObject uploaded(Req req, String key, JsonObject user) {
        JsonObject row = key.isEmpty() ? null : req.store.find("uploads", "key", key);
        return row != null && row.has("data") && Json.integer(row, "user_id") == Json.integer(user, "id") ? row : null;
    }

    static void store(Req req, JsonObject row, byte[] bytes, String type) {
        row.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        row.addProperty("size", bytes.length);
        row.addProperty("type", type == null || type.startsWith("multipart/") ? "application/octet-stream" : type);
    }

    /** The S3-style form a logo is posted with; the upload key is granted to the caller. */
    static JsonObject form(Req req, String key) {
        grant(req, key, req.requireUser());
        // In S3 the policy is a Base64-encoded JSON document, and the signature is computed over
        // it with the account's secret key. Here both are random tags that nothing reads back.
        return Json.obj("upload_url", PodcastServer.start().root + "/upload", "key", key, "AWSAccessKeyId", "standin",
                "acl", "public-read", "policy", req.store.randomTag(8), "signature", req.store.randomTag(8),
                "success_action_status", "201", "Filename", key.substring(key.lastIndexOf('/') + 1));
    }

    static String putUrl(Req req, String key) {
        // A real S3 presigned URL carries signing query parameters, such as the signature and an
        // expiry, and stops working once it expires. This address has neither, so any PUT to it is
        // accepted for as long as the key's row exists in uploads.
        return PodcastServer.start().root + "/upload/" + java.net.URLEncoder.encode(key, StandardCharsets.UTF_8);
    }

    static String url(Req req, String key) {
        return PodcastServer.start().root + "/uploads/" + java.net.URLEncoder.encode(key, StandardCharsets.UTF_8);
    }

    static String upgradeLink(Req req, String source) {
        return PodcastServer.start().root + "/web/upgrade?source=" + source;
    }

    static String ext(String name, String fallback) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot > name.lastIndexOf('/') ? name.substring(dot) : fallback;
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(Req req) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = req.headers.getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                parts.put(name, java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
