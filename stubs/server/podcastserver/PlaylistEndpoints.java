// Part of the REST server stand-in: the playlists a user keeps on the server (seed table "playlists").
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * GET playlists (the caller's playlists with their episodes and podcasts), POST playlists (field
 * "playlist": one playlist as {id, name, sort, episodes: [{id, id_tag}], podcasts: [...]}, stored
 * under its id for the caller, replacing an earlier upload of it), POST playlists/{id}/delete.
 * A row: {"id", "user_id", "name", "sort", "episodes": [episode ids], "podcasts": [podcast ids]}.
 */
final class PlaylistEndpoints implements PodcastServer.Endpoints {

    @Override
    public void register(PodcastServer server) {
        server.get("playlists", req -> {
            JsonObject user = req.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject p : req.store.table("playlists")) {
                if (Json.integer(p, "user_id") != Json.integer(user, "id")) continue;
                JsonArray episodes = new JsonArray();
                for (String id : ids(p, "episodes")) {
                    JsonObject e = req.store.find("episodes", "id", id);
                    if (e != null) episodes.add(ListeningEndpoints.episodeFor(req, e));
                }
                JsonArray podcasts = new JsonArray();
                for (String id : ids(p, "podcasts")) {
                    JsonObject pdc = req.store.find("podcasts", "id", id);
                    if (pdc != null) podcasts.add(ListeningEndpoints.podcastFor(req, pdc));
                }
                list.add(Json.obj("id", Json.str(p, "id"), "name", Json.str(p, "name"), "sort", Json.integer(p, "sort"),
                        "episodes", episodes, "podcasts", podcasts));
            }
            return Json.obj("playlists", list);
        });
        server.post("playlists", req -> {
            JsonObject user = req.requireUser();
            JsonObject upload = JsonParser.parseString(req.param("playlist", "{}")).getAsJsonObject();
            String id = Json.str(upload, "id");
            if (id == null || id.isEmpty()) return Reply.error("The playlist has no id.");
            JsonObject row = Json.obj("id", id, "user_id", Json.integer(user, "id"), "name", Json.str(upload, "name"),
                    "sort", Json.integer(upload, "sort"), "episodes", idsOf(upload, "episodes"), "podcasts", idsOf(upload, "podcasts"),
                    "create_time", System.currentTimeMillis() / 1000);
            synchronized (req.store) { // one step for readers: no read finds the playlist between its removal and its new row
                JsonObject old = own(req, user, id);
                if (old != null) req.store.delete("playlists", old);
                req.store.insert("playlists", row);
            }
            return Json.obj("msg", "ok", "playlist_id", id);
        });
        server.post("playlists/{playlist_id}/delete", req -> {
            JsonObject row = own(req, req.requireUser(), req.param("playlist_id"));
            if (row == null) return Reply.error("This playlist does not exist.");
            req.store.delete("playlists", row);
            return Json.obj("msg", "ok");
        });
    }

    private static JsonObject own(Req req, JsonObject user, String id) {
        for (JsonObject p : req.store.table("playlists")) {
            if (Json.integer(p, "user_id") == Json.integer(user, "id") && id.equals(Json.str(p, "id"))) return p;
        }
        return null;
    }

    private static List<String> ids(JsonObject row, String key) {
        List<String> ids = new ArrayList<>();
        if (row.has(key) && row.get(key).isJsonArray()) for (JsonElement e : row.getAsJsonArray(key)) ids.add(e.getAsString());
        return ids;
    }

    /** The ids of an uploaded list of {id, id_tag} pairs. */
    private static JsonArray idsOf(JsonObject upload, String key) {
        JsonArray ids = new JsonArray();
        if (upload.has(key) && upload.get(key).isJsonArray()) {
            for (JsonElement e : upload.getAsJsonArray(key)) ids.add(Json.str(e.getAsJsonObject(), "id"));
        }
        return ids;
    }
}
