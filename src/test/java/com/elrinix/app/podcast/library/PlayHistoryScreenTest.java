package com.elrinix.app.podcast.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import com.lidroid.xutils.http.HttpHandler;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /** A downloaded episode's row in the play history shows its downloaded mark, which draws (an image with a size). */
    @Test
    public void aDownloadedEpisodesRowShowsItsDownloadedMark() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        PlayHistoryManager.historyCache.clear();
        Episode episode = ApiClient.getService().requestEpisodeSync("302", "e302").execute().body().getEpisode();
        episode.setState(HttpHandler.State.SUCCESS);
        DatabaseManager.saveEpisodes(Collections.singletonList(episode));
        PlayHistoryManager.updatePlayHistory(new PlayHistory(episode));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayHistoryOnFirebaseActivity.class);
        PlayHistoryOnFirebaseActivity activity = Robolectric.buildActivity(PlayHistoryOnFirebaseActivity.class, intent).setup().visible().get();
        assertTrue(Device.idleUntil(() -> Device.shows(activity.getWindow().getDecorView(), "Compost in winter")));
        ImageView mark = (ImageView) activity.findViewById(R.id.ivDlInd);
        assertTrue(Device.idleUntil(() -> mark.isShown() && mark.getDrawable() != null && mark.getWidth() > 0 && mark.getHeight() > 0));
    }

    /** A downloaded episode with no duration text is listed, its duration shown as " - ". */
    @Test
    public void anEpisodeWithoutADurationIsListedWithADash() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        PlayHistoryManager.historyCache.clear();
        Episode episode = ApiClient.getService().requestEpisodeSync("302", "e302").execute().body().getEpisode();
        episode.setState(HttpHandler.State.SUCCESS);
        episode.setDuration(null);
        DatabaseManager.saveEpisodes(Collections.singletonList(episode));
        PlayHistoryManager.updatePlayHistory(new PlayHistory(episode));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayHistoryOnFirebaseActivity.class);
        PlayHistoryOnFirebaseActivity activity = Robolectric.buildActivity(PlayHistoryOnFirebaseActivity.class, intent).setup().visible().get();
        assertTrue(Device.idleUntil(() -> Device.shows(activity.getWindow().getDecorView(), "Compost in winter")));
        assertTrue(Device.shows(activity.getWindow().getDecorView(), " - "));
    }

    /** An empty history shows its empty message; once an episode is played and the screen comes back, the rows show and the message has gone. */
    @Test
    public void anEmptyHistoryThatFillsShowsItsRowsWithoutTheEmptyMessage() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        PlayHistoryManager.historyCache.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayHistoryOnFirebaseActivity.class);
        ActivityController<PlayHistoryOnFirebaseActivity> screen = Robolectric.buildActivity(PlayHistoryOnFirebaseActivity.class, intent).setup().visible();
        View window = screen.get().getWindow().getDecorView();
        assertTrue(Device.idleUntil(() -> Device.shows(window, "No play history")));

        // An episode plays meanwhile (the player stores it and its history entry), and the screen resumes.
        screen.pause();
        Episode episode = ApiClient.getService().requestEpisodeSync("302", "e302").execute().body().getEpisode();
        DatabaseManager.saveEpisodes(Collections.singletonList(episode));
        PlayHistoryManager.updatePlayHistory(new PlayHistory(episode));
        screen.resume();

        assertTrue(Device.idleUntil(() -> Device.shows(window, "Compost in winter")));
        assertFalse("empty message beside the rows: " + Device.texts(window), Device.shows(window, "No play history"));
        assertFalse("empty description beside the rows: " + Device.texts(window), Device.shows(window, "Episodes you play show here."));
    }
}
