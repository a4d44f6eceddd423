// Part of the REST server stand-in: a host's own live room: its stats, achievement goals and background theme.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * liveRoom/statsV2 (a channel's lives started in the last "type" days: lives, days with a live,
 * pod points, distinct listeners, love as the engagement score), liveRoom/achievementLevelGoals
 * (the caller's hours live and distinct listeners over all his lives, with the next goal of each),
 * liveRoomManage/defaultBackgroundImages (table "live_themes"; the caller's own image first, as
 * customized, when his room shows one that is no theme) and liveRoomManage/backgroundImage (sets
 * the image of the host's room of the channel: a theme's url or the upload key of his own picture); liveRoomManage/RequestSingleTrackPresignedUrl and
 * liveRoomManage/SaveSingleTrack (a group recording's tracks: an upload key for the caller's track
 * file, then the uploaded key kept in the room's "tracks"); liveRoomManage/uploadify (the address of
 * a live's cover the caller uploaded), podcasts/{podcast_id}/liveTasks (its podcaster's listed lives on or scheduled). The profile's "live_room" (the live preview that
 * users/{user_id}/profile adds when asked with a channel_id) is {@link #liveRoom}.
 */
final class LiveHostEndpoints implements PodcastServer.Endpoints {
    static final int[] HOUR_GOALS = {10, 50, 100, 500};
    static final int[] LISTENER_GOALS = {10, 100, 1000, 10000};

    @Override
    public void register(PodcastServer server) {
        server.get("liveRoom/statsV2", req -> {
            JsonObject user = req.requireUser();
            String channel = req.param("channel_id", "");
            int days = Math.max(1, req.intParam("type", 7));
            long now = System.currentTimeMillis() / 1000, since = now - days * 86400L;
            int shows = 0, podPoints = 0, love = 0;
            Set<Long> liveDays = new HashSet<>();
            Set<Integer> audience = new HashSet<>();
            for (JsonObject room : req.store.table("live_rooms")) {
                if (!channel.equals(LiveEndpoints.channelId(room)) || !LiveEndpoints.isHost(room, user)) continue;
                if (!room.has("started_at") || room.get("started_at").getAsLong() < since) continue;
                shows++;
                liveDays.add(room.get("started_at").getAsLong() / 86400);
                podPoints += Json.integer(room, "pod_points");
                love += Json.integer(room, "total_love");
                audience.addAll(LiveEndpoints.ids(room, "listeners"));
            }
            return Json.obj("pod_points", podPoints, "live_days", liveDays.size(), "live_shows", shows,
                    "audience", audience.size(), "engagement_score", love);
        });
        server.get("liveRoom/achievementLevelGoals", req -> {
            JsonObject user = req.requireUser();
            long now = System.currentTimeMillis() / 1000, seconds = 0;
            Set<Integer> listeners = new HashSet<>();
            for (JsonObject room : req.store.table("live_rooms")) {
                if (!LiveEndpoints.isHost(room, user) || !room.has("started_at")) continue;
                long end = room.has("finished_at") ? room.get("finished_at").getAsLong() : now;
                seconds += Math.max(0, end - room.get("started_at").getAsLong());
                listeners.addAll(LiveEndpoints.ids(room, "listeners"));
            }
            int hours = (int) (seconds / 3600);
            return Json.obj("live_hours", hours, "live_hours_next_goal", nextGoal(HOUR_GOALS, hours),
                    "listeners", listeners.size(), "listeners_next_goal", nextGoal(LISTENER_GOALS, listeners.size()));
        });
        server.get("liveRoomManage/defaultBackgroundImages", req -> {
            JsonObject user = req.requireUser();
            JsonArray list = new JsonArray();
            JsonObject room = LiveEndpoints.roomByChannel(req, "c" + Json.integer(user, "id"));
            String own = room == null ? null : Json.str(room, "background_image");
            if (own != null && theme(req, own) == null) {
                list.add(Json.obj("name", "Customize", "url", own, "preview_url", own, "is_customized", true));
            }
            for (JsonObject theme : req.store.table("live_themes")) {
                JsonObject copy = theme.deepCopy();
                copy.addProperty("is_customized", false);
                list.add(copy);
            }
            return Json.obj("list", list);
        });
        server.post("liveRoomManage/backgroundImage", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = LiveEndpoints.roomByChannel(req, req.param("channel_id"));
            if (room == null) return Reply.error("This live does not exist.");
            if (!LiveEndpoints.isHost(room, user)) return Reply.error("Only the host can change the background.");
            String key = req.param("key", "");
            // a picture the host uploaded comes by its upload key, a theme by its url
            String url = key.isEmpty() ? req.param("url", req.param("background_image", ""))
                    : CreatingEndpoints.uploaded(req, key, user) == null ? "" : CreatingEndpoints.url(req, key);
            if (url.isEmpty()) return Reply.error("Please pick a background image.");
            room.addProperty("background_image", url);
            JsonObject theme = theme(req, url);
            return Json.obj("background_image", url, "preview_url", theme == null ? url : Json.str(theme, "preview_url"));
        });
        server.get("liveRoomManage/uploadify", req -> {
            JsonObject user = req.requireUser();
            // A live's cover the caller uploaded with the upload form (podcasts/upload): its address.
            String key = req.param("key", "");
            if (CreatingEndpoints.uploaded(req, key, user) == null) return Reply.error("The picture has not been uploaded.");
            return Json.obj("fileurl", CreatingEndpoints.url(req, key));
        });
        server.get("podcasts/{podcast_id}/liveTasks", req -> {
            JsonObject podcast = req.store.find("podcasts", "id", req.param("podcast_id"));
            if (podcast == null) return Reply.error("This podcast does not exist.");
            // Its podcaster's lives that are on or scheduled and listed, as liveTask/list lists them.
            JsonObject user = req.user();
            JsonArray tasks = new JsonArray();
            for (JsonObject room : req.store.table("live_rooms")) {
                if (Json.integer(room, "user_id") != Json.integer(podcast, "user_id") || "yes".equals(LiveEndpoints.privateType(room))
                        || "finished".equals(Json.str(room, "status")) || room.has("group_recording")) continue;
                tasks.add(LiveEndpoints.liveTask(req, room, user == null ? new JsonObject() : user));
            }
            return Json.obj("live_tasks", tasks, "offset", 0, "limit", tasks.size(), "has_more", false);
        });
        server.post("liveRoomManage/RequestSingleTrackPresignedUrl", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = trackRoom(req);
            if (room == null) return Reply.error("This live does not exist.");
            String key = "tracks/" + Json.str(room, "id") + "/" + Json.integer(user, "id") + "-" + req.param("media_file_name", "track.mp3");
            CreatingEndpoints.grant(req, key, user);
            return Json.obj("msg", "ok", "media_key", key, "media_presigned_url", CreatingEndpoints.putUrl(req, key), "media_content_type", "audio/mpeg");
        });
        server.post("liveRoomManage/SaveSingleTrack", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = trackRoom(req);
            if (room == null) return Reply.error("This live does not exist.");
            String key = req.param("media_key", "");
            if (CreatingEndpoints.uploaded(req, key, user) == null) return Reply.error("The track has not been uploaded.");
            if (!room.has("tracks")) room.add("tracks", new JsonArray());
            room.getAsJsonArray("tracks").add(key);
            return Json.obj("msg", "ok");
        });
    }

    /** The recording of a track call: the app's upload sends the channel under live_task_id and the task under channel_id. */
    static JsonObject trackRoom(Req req) {
        JsonObject room = LiveEndpoints.room(req);
        if (room == null && req.param("channel_id") != null) room = req.store.find("live_rooms", "id", req.param("channel_id"));
        return room != null ? room : LiveEndpoints.roomByChannel(req, req.param("live_task_id"));
    }

    /** The live preview of a profile: the room of the channel (the user's own for an empty one), or null. */
    static JsonObject liveRoom(Req req, JsonObject user) {
        String channel = req.param("channel_id", "");
        JsonObject room = LiveEndpoints.roomByChannel(req, channel.isEmpty() ? "c" + Json.integer(user, "id") : channel);
        if (room == null) return null;
        JsonObject preview = LiveEndpoints.liveTask(req, room, user);
        preview.addProperty("total_love", Json.integer(room, "total_love"));
        return preview;
    }

    static JsonObject theme(Req req, String url) {
        for (JsonObject theme : req.store.table("live_themes")) if (url.equals(Json.str(theme, "url"))) return theme;
        return null;
    }

    static int nextGoal(int[] goals, int value) {
        for (int goal : goals) if (value < goal) return goal;
        return goals[goals.length - 1];
    }
}
