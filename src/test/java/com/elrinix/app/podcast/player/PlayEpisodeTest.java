package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.Player;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AudioPlayerController;

/**
 * L7: an episode link opened on home plays that episode in the player service and opens the now-playing screen, whose
 * bookmark button opens the bookmark sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayEpisodeTest {
    @Test
    public void anOpenedEpisodePlaysAndShowsTheNowPlayingScreen() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerService service = Session.service(app).get();
        Intent open = new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "302").putExtra("episode_id_tag", "e302");
        Robolectric.buildActivity(NewHomeActivity.class, open).setup();

        AudioPlayerController player = service.audioPlayer;
        boolean loaded = Session.until(() -> !player.playlist.isEmpty() && player.player.getPlaybackState() == Player.STATE_READY, 8000);
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !PlayingActivity.class.getName().equals(next.getComponent().getClassName()));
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
    }
}
