package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import devicehost.PlayServices;
import devicehost.Speaker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.AddBookmarkFragment;
import unnamed.AudioPlayerController;
import unnamed.BookmarkListFragment;
import unnamed.MediaPlaybackManager;
import unnamed.PatronUrlBuilder;

/**
 * L7: an episode link opened on home plays that episode in the player service and opens the now-playing screen, whose
 * bookmark button opens the bookmark sheet; the sheet's empty bookmark list offers to add one. On a phone with Play
 * services (the start command's device) the player service sets up Cast with the app's options and plays on the phone.
 * The phone's speaker plays the episode for its length (Robolectric's AudioTrack plays it at once: the 2 s episode ended
 * 45-80 ms of device time after it was ready; on a loaded machine between two of the wait's looks, which then never saw it ready).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.class, Speaker.class})
public class PlayEpisodeTest {
    @Test
    public void anOpenedEpisodePlaysAndShowsTheNowPlayingScreen() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerService service = Session.service(app).get();
        Intent open = new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "302").putExtra("episode_id_tag", "e302");
        Robolectric.buildActivity(NewHomeActivity.class, open).setup();

        AudioPlayerController player = service.audioPlayer;
        boolean loaded = Session.until(() -> !player.playlist.isEmpty() && player.player.getPlaybackState() == Player.STATE_READY, 40000);
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !PlayingActivity.class.getName().equals(next.getComponent().getClassName())));
        assertNotNull("the now-playing screen was not opened", next);
        assertTrue(loaded);
        assertEquals("302", player.playlist.get(0).getEpisode().getId());
        assertEquals("302", player.player.getCurrentMediaItem().mediaId);
        assertTrue(player.player.getPlayWhenReady());

        PlayingActivity playing = Robolectric.buildActivity(PlayingActivity.class, next).setup().get();
        Device.await("the playing episode's bookmarks are counted", () -> playing.getViewModel().bookmarkCount.getValue() != null);
        playing.getBinding().bookmarkButton.performClick();
        Device.await("the bookmark sheet shows", () -> {
            DialogFragment sheet = (DialogFragment) playing.getSupportFragmentManager().findFragmentByTag("bookmark_main");
            return sheet != null && sheet.getDialog() != null && Device.shows(sheet.getDialog().getWindow().getDecorView(), playing.getString(R.string.view_bookmarks));
        });
        // The sheet's list page (a member's View bookmarks) has no bookmark yet: its Add bookmark opens the add page.
        playing.getViewModel().requestAction("bookmark_list", "");
        Device.await("the empty bookmark list shows", () -> sheetPage(playing) instanceof BookmarkListFragment
                && sheetPage(playing).getView() != null && sheetPage(playing).getView().findViewById(R.id.btnAddBookmark) != null);
        sheetPage(playing).getView().findViewById(R.id.btnAddBookmark).performClick();
        Device.await("the add-bookmark page shows", () -> sheetPage(playing) instanceof AddBookmarkFragment);
    }

    /** The now-playing screen's menu marks played an episode whose feed gives its duration as a clock time. */
    @Test
    public void theMenuMarksPlayedAnEpisodeWithAClockDuration() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerService service = Session.service(app).get();
        Intent open = new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "301").putExtra("episode_id_tag", "e301"); // two minutes: it doesn't end and mark itself played meanwhile
        Robolectric.buildActivity(NewHomeActivity.class, open).setup();
        AudioPlayerController player = service.audioPlayer;
        assertTrue(Session.until(() -> !player.playlist.isEmpty(), 40000));
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !PlayingActivity.class.getName().equals(next.getComponent().getClassName())));
        assertNotNull("the now-playing screen was not opened", next);
        PlayingActivity playing = Robolectric.buildActivity(PlayingActivity.class, next).setup().get();
        Device.await("the screen has its episode", () -> playing.episode != null);
        playing.episode.setDuration("00:02:00");
        boolean played = PatronUrlBuilder.isInPlayedHistory(playing.episode);
        playing.getBinding().moreMenuButton.performClick();
        playing.guideDialog.findViewById(R.id.mark_played_menu).performClick();
        Device.await("the episode's played mark turns over", () -> PatronUrlBuilder.isInPlayedHistory(playing.episode) != played);
    }

    /** An episode's media on the app's own host over plain http is played without the user's access token in its address. */
    @Test
    public void aPlainHttpMediaAddressGetsNoAccessToken() {
        Application app = Session.loggedIn();
        Episode episode = new Episode();
        episode.setMediaUrl("http://media.elrinix.com/episode.mp3");
        assertFalse(PatronUrlBuilder.resolveMediaSource(app, episode).first.contains("access_token"));
    }

    private static Fragment sheetPage(PlayingActivity playing) {
        DialogFragment sheet = (DialogFragment) playing.getSupportFragmentManager().findFragmentByTag("bookmark_main");
        return sheet.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** S20: a link that starts the app asks for its episode before the media browser has connected; it plays once it has. */
    @Test
    public void anEpisodeOpenedBeforeThePlayerConnectsPlaysOnceItConnects() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerService service = Session.service(app).get();
        Object controller = MediaPlaybackManager.controllerLiveData.getValue();
        MediaPlaybackManager.controllerLiveData.setValue(null);
        Intent open = new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "301").putExtra("episode_id_tag", "e301");
        Robolectric.buildActivity(NewHomeActivity.class, open).setup();
        Session.until(() -> false, 1000);
        MediaPlaybackManager.controllerLiveData.setValue(controller);
        Device.await("the episode plays", () -> service.audioPlayer.player.getCurrentMediaItem() != null
                && "301".equals(service.audioPlayer.player.getCurrentMediaItem().mediaId));
    }
}
