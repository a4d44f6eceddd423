package com.elrinix.app.podcast.bgservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.service.media.MediaBrowserService;
import androidx.startup.InitializationProvider;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.model.PlayingStats;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.login.LauncherActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DatabaseManager;
import unnamed.PlayingStatsReporter;

/** S22: when the app starts, the play stats upload sends each kept listening span to the server's engagement beacon, which counts the play. */
@RunWith(RobolectricTestRunner.class)
public class PlayStatsServiceTest {
    @Test
    public void aKeptListeningSpanIsCountedOnTheServerAfterTheAppStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("ana@example.org", "stories2024");
        // the player keeps a finished span of episode 301 for the upload
        PlayingStats span = new PlayingStats("301", "e301", "201", "p201");
        span.setStart_at(10);
        span.setEnd_at(70);
        span.setPlay_time(60);
        span.setDuration(180);
        PlayingStatsReporter.report(span, false, app);

        // the app starts: Android creates the manifest's providers at process start (androidx.startup: the
        // process lifecycle the App observes), Robolectric does not
        Robolectric.setupContentProvider(InitializationProvider.class, "com.elrinix.app.podcast.androidx-startup");
        // the player's service answers the media browser that the app connects on its first resume, as the system binds it
        ComponentName player = new ComponentName(app, AudioPlayerService.class);
        Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(player);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, player,
                Robolectric.buildService(AudioPlayerService.class).create().get().onBind(bind));
        // coming to the foreground, the app starts the upload (no upload has left its 23-hour mark yet)
        Robolectric.buildActivity(LauncherActivity.class, new Intent(app, LauncherActivity.class)).setup();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent next; started == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (PlayStatsService.class.getName().equals(next.getComponent().getClassName())) started = next;
            }
        }
        assertNotNull(started);
        Robolectric.buildService(PlayStatsService.class, started).create().startCommand(0, 1);

        for (int i = 0; i < 100 && DatabaseManager.getPlayingStats() != null; i++) {
            Thread.sleep(50); // the upload runs on the service's own thread
        }
        JsonObject play = Device.row("plays", "episode_id", "301");
        assertNotNull(play);
        assertEquals(103, play.get("user_id").getAsInt());
        assertEquals(60, play.get("play_time").getAsInt());
        // the server took it, so it is no longer kept
        assertNull(DatabaseManager.getPlayingStats());
    }
}
