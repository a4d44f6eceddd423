/*
 * Covers the video player screen. The first test opens podcast 202's page and clicks an episode
 * row. It waits for the service's player to be ready on media item 305, then drains started
 * activities down to the video screen's intent. It registers the service's binder for that
 * screen's bind, builds the screen, and checks the PlayerView plays the same item. It also checks
 * the speed popup's maximum. The second test applies the same window insets twice and checks that
 * the controller's bottom margin is not added up. The qualifiers fix a 393x851 dp screen.
 */
package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.AudioPlayerController;

/** L8: a tap on a podcast's video episode plays its video (the stand-in's MP4) and opens the video screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class VideoEpisodeTest {
    @Test
    public void aVideoEpisodePlaysOnTheVideoScreen() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerService service = Session.service(app).get();
        AudioPlayerController player = service.audioPlayer;
        Intent page = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "202").putExtra("id_tag", "p202");
        RecyclerView episodes = Robolectric.buildActivity(PodcastActivity.class, page).setup().get().mBinding.recyclerView;
        // A one-slot array lets the lambda hand back the row it found, because lambdas can only
        // capture effectively final locals.
        View[] row = new View[1];
        // The assignment sits inside the condition, so the last poll's result is left in row[0].
        assertTrue(Session.until(() -> (row[0] = row(episodes, "Reading by the fire")) != null, 8000));
        row[0].performClick();

        // Allows 40 s, since preparing the media happens off the main looper.
        assertTrue(Session.until(() -> player.player.getCurrentMediaItem() != null && "305".equals(player.player.getCurrentMediaItem().mediaId)
                && player.player.getPlaybackState() == Player.STATE_READY, 40000));
        // getDuration is in milliseconds; integer division drops the fraction, so 60,400 ms reads
        // as 60.
        assertEquals(60, player.player.getDuration() / 1000); // the MP4's length
        Intent next;
        // Pops started intents until one names VPlayerActivityV2, skipping intents with no
        // component; if the queue runs out first, next ends as null.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !VPlayerActivityV2.class.getName().equals(next.getComponent().getClassName())));
        // The system hands the video screen's bind the service's binder.
        Intent bind = new Intent(app, AudioPlayerService.class).putExtra("from", "video");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, AudioPlayerService.class), service.onBind(bind));
        VPlayerActivityV2 video = Robolectric.buildActivity(VPlayerActivityV2.class, next).setup().get();
        PlayerView view = video.findViewById(R.id.player_view);
        assertTrue(Session.until(() -> view.isShown() && view.getPlayer() != null && view.getPlayer().isPlaying(), 5000));
        assertEquals("305", view.getPlayer().getCurrentMediaItem().mediaId);

        // The speed bar runs to the audio player's top speed: its end is 3.0x.
        assertNotNull("the speed button shows", video.mBinding.btSpeed.getDrawable());
        video.mBinding.btSpeed.performClick();
        SeekBar bar = video.popupWindow.getContentView().findViewById(R.id.sk_bar);
        // setProgress alone reports fromUser as false, so the listener is also called directly
        // with fromUser true, as a drag would report it.
        bar.setProgress(bar.getMax());
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getMax(), true);
        // Waits for the speed to leave 1f, then compares it to 3.0 within 0.01.
        assertTrue(Session.until(() -> player.player.getPlaybackParameters().speed != 1f, 5000));
        assertEquals(3.0f, player.player.getPlaybackParameters().speed, 0.01f);
    }

    @Test
    public void theControllerStaysAboveTheNavigationBarWhenInsetsComeAgain() {
        Session.loggedIn();
        // Only create() runs and no service is bound; the test needs only the inflated layout.
        VPlayerActivityV2 video = Robolectric.buildActivity(VPlayerActivityV2.class).create().get();
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(video.mBinding.getRelativeRoot(), insets);
        ViewCompat.dispatchApplyWindowInsets(video.mBinding.getRelativeRoot(), insets); // e.g. after a rotation
        // A bottom inset of 48 must give a margin of 48 after two dispatches; adding it on each
        // pass would give 96.
        assertEquals(48, ((RelativeLayout.LayoutParams) video.mBinding.rlVpController.getLayoutParams()).bottomMargin);
    }

    /**
     * Scans only the RecyclerView's attached children, so it returns null until the titled row has
     * been laid out. contentEquals compares the text's characters whatever CharSequence type holds
     * them.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_episode_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
