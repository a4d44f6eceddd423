package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.DownloadPodcastSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.DownloadSettingsActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.google.android.material.tabs.TabLayout;
import com.lidroid.xutils.http.HttpHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Analytics;
import unnamed.DatabaseManager;
import unnamed.PlaylistRepository;
import unnamed.PodcastFollowManager;
import unnamed.TokenStorage;

/** S11: download settings lead to the per-podcast switches; switching a followed podcast off is kept. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingsTest {
    @Test
    public void aFollowedPodcastsDownloadSwitchIsTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        // Maria follows Garden Hour; the app keeps its followed podcasts in its database.
        PodcastFollowManager.followPodcastLocally(app, PodcastFollowManager.requestPodcastInfo("201", "p201").getPodcast(), false);

        DownloadSettingsActivity settings = Robolectric.buildActivity(DownloadSettingsActivity.class, new Intent(app, DownloadSettingsActivity.class)).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        settings.findViewById(R.id.menuDownloadPodcasts).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadPodcastSettingsActivity.class.getName(), next.getComponent().getClassName());

        DownloadPodcastSettingsActivity screen = Robolectric.buildActivity(DownloadPodcastSettingsActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_download_podcasts);
        Device.await("Garden Hour's row", () -> row(list) != null && "Garden Hour".contentEquals(((TextView) row(list).findViewById(R.id.tvTitle)).getText()));
        CheckBox box = row(list).findViewById(R.id.cb);
        assertTrue(box.isChecked()); // new episodes download by default

        box.performClick();
        Device.await("the redrawn row", () -> !((CheckBox) row(list).findViewById(R.id.cb)).isChecked());
        assertFalse(TokenStorage.getBoolean2(app, "new_episode_download_switch_201", true));
    }

    /** With no followed podcast the list says so, with no box to tick. */
    @Test
    public void withoutFollowedPodcastsTheListSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        DownloadPodcastSettingsActivity screen = Robolectric.buildActivity(DownloadPodcastSettingsActivity.class, new Intent(app, DownloadPodcastSettingsActivity.class)).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.rv_download_podcasts);
        Device.await("the empty list's message", () -> Device.shows(list, app.getString(R.string.downloaded_podcast_empty)));
        assertNull(row(list).findViewById(R.id.cb));
    }

    /**
     * The Following tab's check (podcasts/CheckUpdateEpisodes answers each followed podcast's episodes
     * published after its last publish time: Garden Hour's "Bees and borage", 303, and Short Stories Aloud's "The lighthouse
     * keeper", 304) queues the new episodes of a podcast whose download switch is on, none of one whose switch is off, and
     * lists them in a playlist that includes the podcast.
     */
    @Test
    public void theFollowingTabsCheckQueuesAndListsNewEpisodes() throws Exception {
        Application app = Device.freshLogin("maria@example.org", "listen2024");
        Analytics.getInstance().clear(); // the check runs when its cache flag is absent (the instance outlives a test)
        for (String id : new String[] {"201", "202"}) {
            PodcastFollowManager.followPodcastLocally(app, PodcastFollowManager.requestPodcastInfo(id, "p" + id).getPodcast(), false);
        }
        TokenStorage.putBoolean(app, "new_episode_download_switch_202", false); // Short Stories Aloud's switch, as the list above turns it off
        // A new playlist that includes Garden Hour (the podcasts picker answers its ids).
        CreatePlaylistActivity form = Robolectric.buildActivity(CreatePlaylistActivity.class, new Intent(app, CreatePlaylistActivity.class)).setup().get();
        form.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("podcast_ids", new String[] {"201"}));
        ((EditText) form.findViewById(R.id.etPlaylistName)).setText("Garden news");
        form.onBackPressed();

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Device.await("Bees and borage queued", () -> state("303") != HttpHandler.State.NULL);
        assertEquals(HttpHandler.State.NULL, state("304"));
        assertEquals("303", new PlaylistRepository().loadPlaylistEpisodes(form.playlistId).get(0).getEpisodeId());
    }

    private static HttpHandler.State state(String episodeId) {
        try {
            return DatabaseManager.findEpisode(episodeId) == null ? HttpHandler.State.NULL : DatabaseManager.findEpisode(episodeId).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }
}
