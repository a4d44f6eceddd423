package com.elrinix.app.podcast.bgservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.model.PlayingStats;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DatabaseManager;
import unnamed.PlayingStatsReporter;

/** S22: the play stats upload sends each kept listening span to the server's engagement beacon, which counts the play. */
@RunWith(RobolectricTestRunner.class)
public class PlayStatsServiceTest {
    @Test
    public void aKeptListeningSpanIsCountedOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("ana@example.org", "stories2024");
        // the player keeps a finished span of episode 301 for the upload
        PlayingStats span = new PlayingStats("301", "e301", "201", "p201");
        span.setStart_at(10);
        span.setEnd_at(70);
        span.setPlay_time(60);
        span.setDuration(180);
        PlayingStatsReporter.report(span, false, app);

        PlayStatsService service = Robolectric.buildService(PlayStatsService.class).create().get();
        service.onHandleIntent(new Intent(app, PlayStatsService.class));

        JsonObject play = Device.row("plays", "episode_id", "301");
        assertNotNull(play);
        assertEquals(103, play.get("user_id").getAsInt());
        assertEquals(60, play.get("play_time").getAsInt());
        // the server took it, so it is no longer kept
        assertNull(DatabaseManager.getPlayingStats());
    }
}
