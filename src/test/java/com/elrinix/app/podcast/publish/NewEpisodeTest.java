package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.bgservice.PublishEpisodeService;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** C4: a draft is given a title and published: its audio goes up and the server holds the new episode. */
@RunWith(RobolectricTestRunner.class)
public class NewEpisodeTest {
    @Test
    public void publishedDraftBecomesAnEpisodeOnTheServer() throws Exception {
        Application app = Creator.logInTom();
        byte[] audio = new byte[4096];
        for (int i = 0; i < audio.length; i++) audio[i] = (byte) (i * 7);
        EpisodeDraft draft = Creator.recordedDraft(app, "", audio);
        Set<String> before = episodeIds();

        Intent intent = new Intent(app, NewEpisodeActivity.class).putExtra("mode", 0).putExtra("podcastId", "201")
                .putExtra("podcastIdTag", "p201").putExtra("episode_draft_id", draft.getId());
        NewEpisodeActivity activity = Robolectric.buildActivity(NewEpisodeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etEpiTitle)).setText("Spring seedlings");
        ((EditText) activity.findViewById(R.id.etEpiDesc)).setText("Starting tomatoes indoors.");
        activity.findViewById(R.id.btnPublish).performClick();
        Device.await("the publish check passes and the screen closes", activity::isFinishing);

        Intent publish = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(PublishEpisodeService.class.getName(), publish.getComponent().getClassName());
        Robolectric.buildService(PublishEpisodeService.class, publish).create().startCommand(0, 1);
        Device.await("the episode is created", () -> episodeIds().size() > before.size());

        Set<String> added = episodeIds();
        added.removeAll(before);
        JsonObject episode = Device.call("episodes/" + added.iterator().next(), null, null).getAsJsonObject("episode");
        assertEquals("Spring seedlings", episode.get("title").getAsString());
        assertEquals("Starting tomatoes indoors.", episode.get("content").getAsString());
        try (InputStream in = new URL(episode.get("media_url").getAsString()).openStream()) {
            assertArrayEquals(audio, in.readAllBytes());
        }
    }

    private static Set<String> episodeIds() {
        try {
            Set<String> ids = new HashSet<>();
            for (JsonElement e : Device.call("podcasts/201/episodeIdListV3", null, null).getAsJsonArray("episodes")) {
                ids.add(e.getAsJsonObject().get("episode_id").getAsString());
            }
            return ids;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
