// Part of the REST server stand-in: live rooms (live tasks), their hosts, listeners, gifts and beans.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The live rooms of seed.json ("live_rooms": id = live task id, user_id = host, agora_channel_id,
 * title, status...). A room's channel id is its host's podcast channel ("c" + host id unless the row
 * says otherwise). Per room the stand-in keeps, in the row: status and start/finish times, the
 * listeners who entered, the love (like value) per user, admins and blocked users. Each user has a
 * golden bean balance ("golden_beans", 0 unless seeded) that gifts and super chats spend and a
 * recharge adds to. The RTC/RTM ids it hands out are the user's id (as the Agora stand-ins expect
 * a numeric member id); the tokens are random per request.
 *
 * <p>liveRoomManage/getLiveRoomInfo, startLive, heartbeat, finishLive, hosts, blockUser,
 * unblockUser, inviteHostsV2 (a room's "invited_hosts"); liveTask/detail, lastComments (a room's "comments"), listV2, list, categories, monthlyTop, loveRankingList, addLove,
 * addAdmin, deleteAdmin; liveRoom/userProperty, products, reward, rewardRankingList,
 * purchaseSuperChat, recharge; liveTask/ticketInfo and liveRoom/purchaseTicket (a room's
 * "ticket_price_golden_bean", its "tickets" holders); users/multipleGetUserProfiles;
 * liveRoomManage/greets (a room's "greets", handed on in its live task), liveTask/privateUpdate (its
 * "private"), liveTask/hostBind (the invite link of liveRoomManage/hosts adds its opener to the
 * room's "co_host_ids": liveTask/detail's is_co_host, the hosts list).
 */
final class LiveEndpoints implements PodcastServer.Endpoints {
    static final String[] CATEGORIES = {"Talk", "Music", "Learning"};
    static final int MAX_DURATION = 10800;
    static final String INVITE_KEY = "podcastserver live invites";

    @Override
    public void register(PodcastServer server) {
        server.get("liveRoomManage/getLiveRoomInfo", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            if (!isHost(room, user)) return Reply.error("Only the host can open this live.");
            // A seeded room that is live has no start: its live counts from when its host is first in it.
            if ("live".equals(Json.str(room, "status")) && !room.has("started_at")) room.addProperty("started_at", System.currentTimeMillis() / 1000);
            return roomInfo(req, room, user);
        });
        server.get("liveRoomManage/startLive", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            if (!isHost(room, user)) return Reply.error("Only the host can start this live.");
            if ("finished".equals(Json.str(room, "status"))) return Reply.error("This live has finished.");
            if (!"live".equals(Json.str(room, "status"))) {
                room.addProperty("status", "live");
                room.addProperty("started_at", System.currentTimeMillis() / 1000);
            }
            return Json.obj("link", shareLink(req, room));
        });
        server.get("liveRoomManage/heartbeat", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            if (isHost(room, user)) room.addProperty("heartbeat_at", System.currentTimeMillis() / 1000);
            return roomInfo(req, room, user);
        });
        server.post("liveRoomManage/finishLive", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            if (!isHost(room, user)) return Reply.error("Only the host can finish this live.");
            long now = System.currentTimeMillis() / 1000;
            if (!"finished".equals(Json.str(room, "status"))) {
                room.addProperty("status", "finished");
                room.addProperty("finished_at", now);
                // As the app's server has Agora ban the live's RTC channel (its kicking rule): its listeners are put out.
                Object kickingRule = System.getProperties().get("agora.rtc.kickingRule");
                if (kickingRule instanceof java.util.function.Consumer) ((java.util.function.Consumer<String>) kickingRule).accept(Json.str(room, "agora_channel_id"));
            }
            long started = room.has("started_at") ? room.get("started_at").getAsLong() : now;
            long length = Math.max(0, room.get("finished_at").getAsLong() - started);
            return Json.obj("liveData", Json.obj("time_length", length, "love_count", Json.integer(room, "total_love"),
                    "pod_points_count", Json.integer(room, "pod_points"), "user_count", array(room, "listeners").size(),
                    "new_follower_count", Json.integer(room, "new_followers")),
                    "publicType", privateType(room), "isHost", true);
        });
        server.get("liveRoomManage/hosts", req -> {
            req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            JsonArray hosts = new JsonArray();
            List<Integer> hostIds = new ArrayList<>(List.of(Json.integer(room, "user_id")));
            hostIds.addAll(ids(room, "co_host_ids"));
            for (int id : hostIds) {
                JsonObject host = req.store.find("users", "id", id);
                if (host == null) continue;
                hosts.add(Json.obj("id", Json.str(host, "id"), "user_id", Json.str(host, "id"),
                        "nickname", Json.str(host, "nickname"), "photo", Json.str(host, "photo")));
            }
            String id = Json.str(room, "id");
            return Json.obj("hosts", hosts, "invite_url", "https://www.podcasts.example/lsi/" + channelId(room) + "?lsid=" + id
                    + "&invite_id=" + id + "&invite_signature=" + inviteSignature(id));
        });
        server.post("liveRoomManage/blockUser", req -> moderate(req, "blocked_user_ids", true));
        server.post("liveRoomManage/unblockUser", req -> moderate(req, "blocked_user_ids", false));
        server.post("liveRoomManage/inviteHostsV2", req -> {
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            if (!isHost(room, req.requireUser())) return Reply.error("Only the host can do this.");
            // An address or a user's id; a registered user is invited as himself, another address as itself.
            String id = req.param("id", "").trim();
            JsonObject user = id.contains("@") ? req.store.find("users", "email", id)
                    : id.matches("\\d+") ? req.store.find("users", "id", Integer.parseInt(id)) : null;
            if (user == null && !id.contains("@")) return Reply.error("This user does not exist.");
            array(room, "invited_hosts").add(id);
            return Json.obj("host", user == null ? Json.obj("id", id, "nickname", id)
                    : Json.obj("id", Json.str(user, "id"), "user_id", Json.str(user, "id"), "nickname", Json.str(user, "nickname"), "photo", Json.str(user, "photo")));
        });
        server.post("liveRoomManage/greets", req -> {
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            if (!isHost(room, req.requireUser())) return Reply.error("Only the host can do this.");
            room.addProperty("greets", req.param("greets", "").trim());
            return Json.obj("msg", "ok", "liveGreets", Json.str(room, "greets"));
        });
        server.post("liveTask/privateUpdate", req -> {
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            if (!isHost(room, req.requireUser())) return Reply.error("Only the host can do this.");
            room.addProperty("private", "yes".equals(req.param("private")) ? "yes" : "no");
            return Json.obj("msg", "ok");
        });
        server.post("liveTask/hostBind", req -> {
            JsonObject user = req.requireUser();
            // The invite link of liveRoomManage/hosts: its id is the live's, its signature the stand-in's for that id.
            JsonObject room = req.store.find("live_rooms", "id", req.param("invite_id", ""));
            if (room == null || !inviteSignature(Json.str(room, "id")).equals(req.param("invite_signature"))) return Reply.error("This invite is not valid.");
            if (!isHost(room, user) && !ids(room, "co_host_ids").contains(Json.integer(user, "id"))) array(room, "co_host_ids").add(Json.integer(user, "id"));
            return Json.obj("msg", "ok");
        });
        server.post("liveTask/addAdmin", req -> moderate(req, "admin_user_ids", true));
        server.post("liveTask/deleteAdmin", req -> moderate(req, "admin_user_ids", false));

        server.get("liveTask/detail", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            int me = Json.integer(user, "id");
            if (ids(room, "blocked_user_ids").contains(me)) return Reply.error("You can't enter this live.");
            JsonArray listeners = array(room, "listeners");
            if (!isHost(room, user) && !ids(room, "listeners").contains(me)) listeners.add(me);
            return Json.obj("live_task", liveTask(req, room, user), "is_admin", ids(room, "admin_user_ids").contains(me),
                    "is_blocked", false, "is_co_host", ids(room, "co_host_ids").contains(me), "admin_user_ids", array(room, "admin_user_ids"),
                    "blocked_user_ids", array(room, "blocked_user_ids"));
        });
        server.get("liveTask/lastComments", req -> {
            req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            return Json.obj("comments", array(room, "comments"));
        });
        server.get("liveTask/listV2", req -> list(req, req.param("category")));
        server.get("liveTask/list", req -> list(req, null));
        server.get("liveTask/categories", req -> {
            JsonArray categories = new JsonArray();
            for (int i = 0; i < CATEGORIES.length; i++) categories.add(Json.obj("id", String.valueOf(i + 1), "name", CATEGORIES[i]));
            return Json.obj("categories", categories);
        });
        server.get("liveTask/monthlyTop", req -> {
            List<JsonObject> hosts = new ArrayList<>();
            for (JsonObject room : req.store.table("live_rooms")) {
                JsonObject host = req.store.find("users", "id", Json.integer(room, "user_id"));
                if (host == null) continue;
                JsonObject entry = null;
                for (JsonObject h : hosts) if (Json.integer(h.getAsJsonObject("user_profile"), "id") == Json.integer(host, "id")) entry = h;
                if (entry == null) {
                    entry = Json.obj("user_profile", profile(host), "love_count", 0, "increased_over_last_month", "0",
                            "live_task", "live".equals(Json.str(room, "status")) ? liveTask(req, room, host) : null);
                    hosts.add(entry);
                }
                entry.addProperty("love_count", Json.integer(entry, "love_count") + Json.integer(room, "total_love"));
            }
            hosts.sort(Comparator.comparingInt((JsonObject h) -> Json.integer(h, "love_count")).reversed());
            JsonArray list = new JsonArray();
            hosts.forEach(list::add);
            return Json.obj("list", list, "subtitle", "This month");
        });
        server.get("liveTask/loveRankingList", req -> {
            req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            JsonObject loves = object(room, "loves");
            List<JsonObject> ranking = new ArrayList<>();
            for (String id : loves.keySet()) {
                JsonObject u = req.store.find("users", "id", id);
                if (u != null) ranking.add(Json.obj("user_profile", profile(u), "love_count", loves.get(id).getAsInt()));
            }
            ranking.sort(Comparator.comparingInt((JsonObject v) -> Json.integer(v, "love_count")).reversed());
            JsonArray list = new JsonArray();
            int limit = req.intParam("limit", 20);
            for (JsonObject v : ranking) if (list.size() < limit) list.add(v);
            return Json.obj("list", list, "tatal", ranking.size());
        });
        server.post("liveTask/addLove", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            love(room, user, 1);
            return Json.obj("msg", "ok");
        });

        server.get("liveRoom/userProperty", req -> Json.obj("golden_bean_count", beans(req.requireUser())));
        server.get("liveRoom/products", req -> {
            JsonArray gifts = gifts();
            JsonArray products = new JsonArray();
            products.add(Json.obj("product_id", "beans_100", "count", 100, "price", "0.99"));
            products.add(Json.obj("product_id", "beans_500", "count", 500, "price", "4.99"));
            return Json.obj("products", products, "gifts", gifts, "giftsV2", gifts, "fan_club_gifts", new JsonArray());
        });
        server.post("liveRoom/reward", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = roomByChannel(req, req.param("channel_id"));
            // A channel may have more than one live at once (the seed's 602 and 603): the gift goes to the one its giver is in.
            for (JsonObject r : req.store.table("live_rooms")) {
                if (channelId(r).equals(req.param("channel_id")) && "live".equals(Json.str(r, "status"))
                        && ids(r, "listeners").contains(Json.integer(user, "id"))) room = r;
            }
            if (room == null) return Reply.error("This live does not exist.");
            JsonObject gift = null;
            for (JsonElement g : gifts()) if (Json.str(g.getAsJsonObject(), "gift_type").equals(req.param("gift_type"))) gift = g.getAsJsonObject();
            if (gift == null) return Reply.error("This gift does not exist.");
            String[] targets = req.param("target_user_ids", "").split(",");
            int count = Math.max(1, req.intParam("count", 1));
            long cost = (long) Json.integer(gift, "golden_bean_price") * count * Math.max(1, targets.length);
            if (beans(user) < cost) return Reply.error("Not enough golden beans.");
            user.addProperty("golden_beans", beans(user) - cost);
            love(room, user, (int) cost);
            room.addProperty("pod_points", Json.integer(room, "pod_points") + (int) cost);
            JsonArray rewards = array(room, "rewards");
            rewards.add(Json.obj("user_id", Json.integer(user, "id"), "gift_type", Json.str(gift, "gift_type"), "count", count,
                    "golden_bean_count", cost));
            return Json.obj("golden_bean_count", beans(user),
                    "user_total_love_in_this_live_room", object(room, "loves").get(String.valueOf(Json.integer(user, "id"))).getAsInt());
        });
        server.get("liveRoom/rewardRankingList", req -> {
            req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            // The givers ranked by the beans their gifts cost (their value of love), as the app reads it (RewardRankingList).
            java.util.Map<Integer, Integer> love = new java.util.LinkedHashMap<>();
            for (JsonElement r : array(room, "rewards")) {
                JsonObject reward = r.getAsJsonObject();
                love.merge(Json.integer(reward, "user_id"), Json.integer(reward, "golden_bean_count"), Integer::sum);
            }
            List<JsonObject> ranking = new ArrayList<>();
            love.forEach((id, value) -> {
                JsonObject u = req.store.find("users", "id", id);
                if (u != null) ranking.add(Json.obj("user_profile", profile(u), "value_of_love", value));
            });
            ranking.sort(Comparator.comparingInt((JsonObject v) -> Json.integer(v, "value_of_love")).reversed());
            JsonArray list = new JsonArray();
            ranking.forEach(list::add);
            return Json.obj("ranking_list", list, "total_value_of_love", love.values().stream().mapToInt(Integer::intValue).sum());
        });
        server.get("liveTask/ticketInfo", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            return Json.obj("live_task", liveTask(req, room, user), "is_hosts", isHost(room, user),
                    "has_ticket", ids(room, "tickets").contains(Json.integer(user, "id")));
        });
        server.post("liveRoom/purchaseTicket", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            long price = Json.integer(room, "ticket_price_golden_bean");
            if (beans(user) < price) return Reply.error("Not enough golden beans.");
            user.addProperty("golden_beans", beans(user) - price);
            array(room, "tickets").add(Json.integer(user, "id"));
            return Json.obj("golden_bean_count", beans(user));
        });
        server.post("liveRoom/purchaseSuperChat", req -> {
            JsonObject user = req.requireUser();
            JsonObject room = room(req);
            if (room == null) return Reply.error("This live does not exist.");
            long price = Json.integer(room, "super_chat_golden_bean_price") > 0 ? Json.integer(room, "super_chat_golden_bean_price") : 50;
            if (beans(user) < price) return Reply.error("Not enough golden beans.");
            user.addProperty("golden_beans", beans(user) - price);
            JsonObject chat = Json.obj("chat_content", req.param("chat_content", ""), "golden_bean_count", price, "user_profile", profile(user));
            array(room, "super_chats").add(chat);
            return Json.obj("golden_bean_count", beans(user), "super_chat", chat);
        });
        server.post("liveRoom/recharge", req -> Reply.error("The purchase could not be verified."));

        server.get("users/multipleGetUserProfiles", req -> {
            req.requireUser();
            JsonArray followers = new JsonArray();
            JsonElement asked = JsonParser.parseString(req.param("users", "[]"));
            if (asked.isJsonArray()) {
                for (JsonElement e : asked.getAsJsonArray()) {
                    String id = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "id") : e.getAsString();
                    JsonObject u = req.store.find("users", "id", id);
                    if (u != null) followers.add(profile(u));
                }
            }
            return Json.obj("user_profiles", followers, "users", followers);
        });
    }

    // ---- rooms

    static JsonObject room(Req req) {
        String taskId = req.param("live_task_id");
        JsonObject room = taskId == null ? null : req.store.find("live_rooms", "id", taskId);
        return room != null ? room : roomByChannel(req, req.param("channel_id"));
    }

    static JsonObject roomByChannel(Req req, String channelId) {
        if (channelId == null) return null;
        JsonObject found = null;
        for (JsonObject room : req.store.table("live_rooms")) {
            if (channelId.equals(channelId(room)) && (found == null || "live".equals(Json.str(room, "status")))) found = room;
        }
        return found;
    }

    static String channelId(JsonObject room) {
        String c = Json.str(room, "channel_id");
        return c != null ? c : "c" + Json.integer(room, "user_id");
    }

    static boolean isHost(JsonObject room, JsonObject user) {
        return Json.integer(room, "user_id") == Json.integer(user, "id");
    }

    static String privateType(JsonObject room) {
        String p = Json.str(room, "private");
        return p != null ? p : "no";
    }

    static String shareLink(Req req, JsonObject room) {
        return req.store.find("users", "id", Json.integer(room, "user_id")) == null ? null
                : "https://share.invalid/live/" + Json.str(room, "id");
    }

    /** The signature of a co-host invite to this live: a keyed hash of its id (the stand-in's own key). */
    static String inviteSignature(String liveTaskId) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(INVITE_KEY.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            return java.util.HexFormat.of().formatHex(mac.doFinal(liveTaskId.getBytes(java.nio.charset.StandardCharsets.UTF_8)), 0, 8);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject liveTask(Req req, JsonObject room, JsonObject user) {
        JsonObject host = req.store.find("users", "id", Json.integer(room, "user_id"));
        String status = Json.str(room, "status");
        JsonObject loves = object(room, "loves");
        String me = String.valueOf(Json.integer(user, "id"));
        return Json.obj("live_task_id", Json.str(room, "id"), "channel_id", channelId(room),
                "agora_channel_id", Json.str(room, "agora_channel_id"), "title", Json.str(room, "title"),
                "notice", Json.str(room, "notice"), "system_notice", Json.str(room, "system_notice"),
                "status", "scheduled".equals(status) ? "schedule" : status,
                "start_time", room.has("start_time") ? room.get("start_time").getAsLong() : 0,
                "live_access_token", req.store.randomTag(16), "rtm_access_token", req.store.randomTag(16),
                "rtm_member_id", me, "rtm_publisher_member_id", String.valueOf(Json.integer(room, "user_id")),
                "user_profile", host == null ? null : profile(host), "owner_user_id", Json.integer(room, "user_id"),
                "owner_user_id_tag", host == null ? null : Json.str(host, "id_tag"),
                "total_user_count", array(room, "listeners").size(), "current_show_user_count", array(room, "listeners").size(),
                "live_room_total_love", Json.integer(room, "total_love"),
                "user_total_love_in_this_live_room", loves.has(me) ? loves.get(me).getAsInt() : 0,
                "super_chats", array(room, "super_chats"), "super_chat_golden_bean_price", 50,
                "ticket_price_golden_bean", Json.integer(room, "ticket_price_golden_bean"),
                "max_duration", MAX_DURATION, "private", privateType(room), "category", Json.str(room, "category"),
                "greets", Json.str(room, "greets"), "logo", Json.str(room, "logo"),
                "share_link", shareLink(req, room), "background_image", Json.str(room, "background_image"),
                "enable_fan_club", room.has("enable_fan_club") && room.get("enable_fan_club").getAsBoolean(), "object", "live_task");
    }

    static JsonObject roomInfo(Req req, JsonObject room, JsonObject user) {
        JsonArray admins = new JsonArray();
        for (int id : ids(room, "admin_user_ids")) {
            JsonObject u = req.store.find("users", "id", id);
            if (u != null) admins.add(profile(u));
        }
        return Json.obj("live_task", liveTask(req, room, user), "blocked_user_ids", array(room, "blocked_user_ids"),
                "admin_users", admins, "giftMaps", Json.obj("gifts", gifts(), "products", new JsonArray()),
                "background_musics", Json.obj("musics", new JsonArray()), "lifetime", MAX_DURATION);
    }

    static Object list(Req req, String category) {
        int offset = Math.max(0, req.intParam("offset", 0));
        int limit = Math.max(1, req.intParam("limit", 20));
        JsonObject user = req.user();
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : req.store.table("live_rooms")) {
            if ("yes".equals(privateType(room)) || "finished".equals(Json.str(room, "status")) || room.has("group_recording")) continue;
            if (category != null && !category.isEmpty() && !category.equalsIgnoreCase("all")
                    && !category.equals(Json.str(room, "category"))) continue;
            rooms.add(room);
        }
        rooms.sort(Comparator.comparing((JsonObject r) -> "live".equals(Json.str(r, "status")) ? 0 : 1));
        JsonArray page = new JsonArray();
        for (int i = offset; i < rooms.size() && page.size() < limit; i++) {
            page.add(liveTask(req, rooms.get(i), user == null ? new JsonObject() : user));
        }
        return Json.obj("live_tasks", page, "offset", offset, "limit", limit, "has_more", offset + page.size() < rooms.size());
    }

    static Object moderate(Req req, String list, boolean add) {
        JsonObject user = req.requireUser();
        JsonObject room = room(req);
        if (room == null) return Reply.error("This live does not exist.");
        if (!isHost(room, user)) return Reply.error("Only the host can do this.");
        int target = req.intParam("user_id", 0);
        if (req.store.find("users", "id", target) == null) return Reply.error("This user does not exist.");
        JsonArray ids = array(room, list);
        JsonArray kept = new JsonArray();
        for (JsonElement e : ids) if (e.getAsInt() != target) kept.add(e);
        if (add) kept.add(target);
        room.add(list, kept);
        return Json.obj("msg", "ok", "user_id", target);
    }

    // ---- users, love and beans

    static JsonObject profile(JsonObject user) {
        return Json.without(user, AccountEndpoints.PRIVATE);
    }

    static long beans(JsonObject user) {
        return user.has("golden_beans") ? user.get("golden_beans").getAsLong() : 0;
    }

    static void love(JsonObject room, JsonObject user, int amount) {
        JsonObject loves = object(room, "loves");
        String id = String.valueOf(Json.integer(user, "id"));
        loves.addProperty(id, (loves.has(id) ? loves.get(id).getAsInt() : 0) + amount);
        room.addProperty("total_love", Json.integer(room, "total_love") + amount);
    }

    static JsonArray gifts() {
        JsonArray gifts = new JsonArray();
        gifts.add(Json.obj("name", "Heart", "photo", "", "gift_type", "heart", "golden_bean_price", 1));
        gifts.add(Json.obj("name", "Microphone", "photo", "", "gift_type", "microphone", "golden_bean_price", 10));
        gifts.add(Json.obj("name", "Trophy", "photo", "", "gift_type", "trophy", "golden_bean_price", 100));
        return gifts;
    }

    static JsonArray array(JsonObject row, String key) {
        if (!row.has(key) || !row.get(key).isJsonArray()) row.add(key, new JsonArray());
        return row.getAsJsonArray(key);
    }

    static JsonObject object(JsonObject row, String key) {
        if (!row.has(key) || !row.get(key).isJsonObject()) row.add(key, new JsonObject());
        return row.getAsJsonObject(key);
    }

    static List<Integer> ids(JsonObject row, String key) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : array(row, key)) ids.add(e.getAsInt());
        return ids;
    }
}
