package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;
import androidx.media3.exoplayer.ExoPlayer;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.NoisePlayerController;

/** L12: the relaxation link opens the zen player on the first preset mix; its play button plays the mix's noises. */
@RunWith(RobolectricTestRunner.class)
public class ZenPlayerTest {
    @Test
    public void theRelaxationPlayerPlaysThePresetMix() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerService service = Session.service(app).get();
        // The screen binds the player service as "video", for its player; the system hands it the service's binder.
        Intent video = new Intent(app, AudioPlayerService.class).putExtra("from", "video");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(video, new ComponentName(app, AudioPlayerService.class), service.onBind(video));

        Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-relaxation")).setup();
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !ZenPlayingActivity.class.getName().equals(next.getComponent().getClassName())));
        assertNotNull("the relaxation player was not opened", next);
        ZenPlayingActivity zen = Robolectric.buildActivity(ZenPlayingActivity.class, next).setup().get();
        TextView title = zen.mBinding.titleText;
        assertTrue(Session.until(() -> "Rainy shore".equals(title.getText().toString()), 5000));

        zen.mBinding.playPauseButton.performClick();
        assertTrue(Session.until(service::isZenPlaying, 5000));
        NoisePlayerController noises = service.zenPlayer;
        List<String> playing = new ArrayList<>();
        for (ExoPlayer player : noises.getNoisePlayerList()) {
            if (player.isPlaying()) playing.add(player.getCurrentMediaItem().mediaId);
        }
        assertEquals(List.of("n1", "n2"), playing);
    }
}
