// Part of the REST server stand-in: the relaxation player's white noises, preset mixes, videos and share links.
package podcastserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * whiteNoise/list, whiteNoise/tags (the noises' tags), whiteNoise/presetMixNoises (each mix with
 * its noises and video), whiteNoise/mixTags (the mixes' tags), whiteNoise/customNoiseVideos,
 * whiteNoise/getShareUrl (a link to a mix of noises and volumes, kept in table "relaxation_shares").
 * Tables: "white_noises", "noise_mixes" (white_noise_ids, white_noise_video_id), "noise_videos".
 */
final class RelaxationEndpoints implements PodcastServer.Endpoints {

    @Override
    public void register(PodcastServer server) {
        server.get("whiteNoise/list", req -> Json.obj("whiteNoises", rows(req, "white_noises")));
        server.get("whiteNoise/tags", req -> Json.obj("tags", tags(req, "white_noises")));
        server.get("whiteNoise/mixTags", req -> Json.obj("mixTags", tags(req, "noise_mixes")));
        server.get("whiteNoise/customNoiseVideos", req -> Json.obj("customNoiseVideos", rows(req, "noise_videos")));
        server.get("whiteNoise/presetMixNoises", req -> {
            JsonArray mixes = new JsonArray();
            for (JsonObject mix : req.store.table("noise_mixes")) {
                JsonObject m = Json.without(mix, "white_noise_ids", "white_noise_video_id");
                JsonArray noises = new JsonArray();
                JsonArray ids = mix.has("white_noise_ids") ? mix.getAsJsonArray("white_noise_ids") : new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject noise = req.store.find("white_noises", "id", id.getAsString());
                    if (noise != null) noises.add(noise.deepCopy());
                }
                m.add("white_noises", noises);
                JsonObject video = req.store.find("noise_videos", "id", Json.str(mix, "white_noise_video_id"));
                if (video != null) m.add("white_noise_video", video.deepCopy());
                mixes.add(m);
            }
            return Json.obj("presetMixNoises", mixes);
        });
        server.post("whiteNoise/getShareUrl", req -> {
            JsonArray noises = JsonParser.parseString(req.param("noise_list", "[]")).getAsJsonArray();
            if (noises.isEmpty()) return Reply.error("noises is empty");
            for (JsonElement n : noises) {
                if (req.store.find("white_noises", "id", Json.str(n.getAsJsonObject(), "noise_id")) == null) {
                    return Reply.error("This sound does not exist.");
                }
            }
            String tag = req.store.randomTag(8);
            req.store.insert("relaxation_shares", Json.obj("id", tag, "noise_list", noises));
            return Json.obj("share_url", PodcastServer.start().root + "/relaxation/" + tag);
        });
    }

    static JsonArray rows(Req req, String table) {
        JsonArray list = new JsonArray();
        for (JsonObject row : req.store.table(table)) list.add(row.deepCopy());
        return list;
    }

    /** The tags of a table's rows, each once, in the order they first appear. */
    static JsonArray tags(Req req, String table) {
        Set<String> tags = new LinkedHashSet<>();
        for (JsonObject row : req.store.table(table)) {
            if (row.has("tags")) for (JsonElement t : row.getAsJsonArray("tags")) tags.add(t.getAsString());
        }
        JsonArray list = new JsonArray();
        for (String t : tags) list.add(t);
        return list;
    }
}
