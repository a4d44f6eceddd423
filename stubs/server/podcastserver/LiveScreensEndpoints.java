// Part of the REST server stand-in: the endpoints of the report, create-live, group recording and intro/outro screens.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * liveRooms/violationOptions and podcast/violationOptions (the options a report picks from; the
 * app opens a typed reason for the option OTHER_ID), liveRoom/violationReport,
 * podcast/violationReport and episodeComment/violationReport (rows of table "violation_reports"),
 * liveRoomManage/getCreateTaskForm, createTask and createGroupRecording (new "live_rooms" rows
 * hosted by the caller, starting at the start_time asked for or now), groupRecordingList (the caller's group recordings not finished), taskList
 * (the caller's other lives, every status, newest first) and
 * deleteTask, episode/getIntroOutros (table "intro_outros" and "intro_outro_tags").
 */
final class LiveScreensEndpoints implements PodcastServer.Endpoints {
    static final String OTHER_ID = "18CaAuDq";
    static final String[][] OPTIONS = {{"v1", "Spam"}, {"v2", "Hate speech"}, {"v3", "Violence"},
            {"v4", "Sexual content"}, {"v5", "Copyright"}, {OTHER_ID, "Other"}};

    @Override
    public void register(PodcastServer server) {
        server.get("liveRooms/violationOptions", req -> options());
        server.get("podcast/violationOptions", req -> options());
        server.post("liveRoom/violationReport", req -> report(req, "live", req.param("live_task_id")));
        server.post("podcast/violationReport", req -> report(req,
                req.param("episode_id", "").isEmpty() ? "podcast" : "episode",
                req.param("episode_id", "").isEmpty() ? req.param("podcast_id") : req.param("episode_id")));
        server.post("episodeComment/violationReport", req -> report(req, "comment", req.param("comment_id")));

        server.get("liveRoomManage/getCreateTaskForm", req -> {
            JsonObject user = req.requireUser();
            JsonObject categories = new JsonObject();
            for (int i = 0; i < LiveEndpoints.CATEGORIES.length; i++) {
                categories.add(String.valueOf(i + 1), Json.obj("name", LiveEndpoints.CATEGORIES[i]));
            }
            JsonArray tickets = new JsonArray();
            for (int n : new int[]{0, 10, 50, 100}) tickets.add(n);
            JsonObject live = null;
            for (JsonObject room : req.store.table("live_rooms")) {
                if (LiveEndpoints.isHost(room, user) && "live".equals(Json.str(room, "status"))) live = room;
            }
            return Json.obj("defaults", Json.obj("title", "", "notice", "", "logo", Json.str(user, "photo"),
                            "category", "", "explicit", "no", "duration", LiveEndpoints.MAX_DURATION / 60,
                            "free_ticket_count", 0, "startTime", System.currentTimeMillis() / 1000, "schedule", false),
                    "category_list", categories, "free_ticket_count_list", tickets, "is_live", live != null,
                    "live_task_id", live == null ? null : Json.str(live, "id"),
                    "channel_id", live == null ? null : LiveEndpoints.channelId(live));
        });
        server.post("liveRoomManage/createTask", req -> {
            JsonObject user = req.requireUser();
            String title = req.param("title", "").trim();
            if (title.isEmpty()) return Reply.error("Please enter a title.");
            JsonObject room = newRoom(req, user, title);
            room.addProperty("notice", req.param("notice", ""));
            room.addProperty("category", req.param("category", ""));
            room.addProperty("logo", req.param("logo"));
            room.addProperty("private", "yes".equals(req.param("private")) ? "yes" : "no");
            return created(room);
        });
        server.post("liveRoomManage/createGroupRecording", req -> {
            JsonObject user = req.requireUser();
            String title = req.param("title", "").trim();
            if (title.isEmpty()) return Reply.error("Please enter a title.");
            JsonObject room = newRoom(req, user, title);
            room.addProperty("group_recording", true);
            room.addProperty("private", "group-recording");
            return created(room);
        });
        server.get("liveRoomManage/groupRecordingList", req -> {
            JsonObject user = req.requireUser();
            int offset = Math.max(0, req.intParam("offset", 0));
            int limit = Math.max(1, req.intParam("limit", 20));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject room : req.store.table("live_rooms")) {
                if (LiveEndpoints.isHost(room, user) && room.has("group_recording")
                        && !"finished".equals(Json.str(room, "status"))) mine.add(room);
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < mine.size() && page.size() < limit; i++) {
                page.add(LiveEndpoints.liveTask(req, mine.get(i), user));
            }
            return Json.obj("tasks", page, "has_more", offset + page.size() < mine.size());
        });
        server.get("liveRoomManage/taskList", req -> {
            JsonObject user = req.requireUser();
            int offset = Math.max(0, req.intParam("offset", 0));
            int limit = Math.max(1, req.intParam("limit", 20));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject room : req.store.table("live_rooms")) {
                if (LiveEndpoints.isHost(room, user) && !room.has("group_recording")) mine.add(0, room);
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < mine.size() && page.size() < limit; i++) {
                JsonObject room = mine.get(i);
                String status = Json.str(room, "status");
                page.add(Json.obj("live_task_id", Json.str(room, "id"), "logo", Json.str(room, "logo"),
                        "title", Json.str(room, "title"), "notice", Json.str(room, "notice"),
                        "start_time", room.has("start_time") ? room.get("start_time").getAsLong() : 0,
                        "status", "scheduled".equals(status) ? "schedule" : status, "private", LiveEndpoints.privateType(room),
                        "share_link", LiveEndpoints.shareLink(req, room), "user_count", LiveEndpoints.array(room, "listeners").size(),
                        "love_count", Json.integer(room, "total_love"), "replay_webview_url", "", "object", "live_task"));
            }
            return Json.obj("tasks", page, "offset", offset, "limit", limit, "has_more", offset + page.size() < mine.size());
        });
        server.post("liveRoomManage/deleteTask", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = LiveEndpoints.room(req);
            if (room == null) return Reply.error("This live does not exist.");
            if (!LiveEndpoints.isHost(room, user)) return Reply.error("Only the host can delete this live.");
            if ("live".equals(Json.str(room, "status"))) return Reply.error("This live is on now.");
            req.store.delete("live_rooms", room);
            return Json.obj("msg", "ok");
        });

        server.get("episode/getIntroOutros", req -> Json.obj("musics", req.store.table("intro_outros"),
                "tags", req.store.table("intro_outro_tags")));
    }

    static Object options() {
        JsonArray options = new JsonArray();
        for (String[] o : OPTIONS) options.add(Json.obj("id", o[0], "text", o[1], "checked", false));
        return Json.obj("options", options);
    }

    static Object report(Req req, String what, String targetId) {
        JsonObject user = req.requireUser();
        String option = req.param("violation_id");
        boolean known = false;
        for (String[] o : OPTIONS) known |= o[0].equals(option);
        if (!known) return Reply.error("Please pick a reason.");
        if (targetId == null || targetId.isEmpty()) return Reply.error("Nothing to report.");
        if (OTHER_ID.equals(option) && req.param("reason", "").trim().isEmpty()) return Reply.error("Please tell us what is wrong.");
        req.store.insert("violation_reports", Json.obj("id", req.store.nextId("violation_reports"),
                "user_id", Json.integer(user, "id"), "what", what, "target_id", targetId,
                "violation_id", option, "reason", req.param("reason", ""), "created_at", System.currentTimeMillis() / 1000));
        return Json.obj("msg", "ok");
    }

    static JsonObject newRoom(Req req, JsonObject user, String title) {
        long now = System.currentTimeMillis() / 1000;
        long start = Math.max(now, parseLong(req.param("start_time"), now));
        String id = String.valueOf(req.store.nextId("live_rooms"));
        JsonObject room = Json.obj("id", id, "user_id", Json.integer(user, "id"), "title", title,
                "agora_channel_id", "live-" + id, "status", "scheduled", "start_time", start,
                "object", "live_room", "total_love", 0);
        req.store.insert("live_rooms", room);
        return room;
    }

    static Object created(JsonObject room) {
        return Json.obj("live_task_id", Json.str(room, "id"), "channel_id", LiveEndpoints.channelId(room));
    }

    static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
