package com.elrinix.app.podcast.library;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.DatabaseManager;
import unnamed.PlayHistoryManager;

/** L15: an episode the player recorded in the play history is listed on the play history screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryScreenTest {
    @Test
    public void aPlayedEpisodeIsListed() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        PlayHistoryManager.historyCache.clear();
        // What the player has when it plays an episode: the episode stored, then its history entry.
        Episode episode = ApiClient.getService().requestEpisodeSync("302", "e302").execute().body().getEpisode();
        DatabaseManager.saveEpisodes(Collections.singletonList(episode));
        PlayHistoryManager.updatePlayHistory(new PlayHistory(episode));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayHistoryOnFirebaseActivity.class);
        PlayHistoryOnFirebaseActivity activity = Robolectric.buildActivity(PlayHistoryOnFirebaseActivity.class, intent).setup().get();

        assertTrue(Device.idleUntil(() -> Device.shows(activity.getWindow().getDecorView(), "Compost in winter")));
    }
}
