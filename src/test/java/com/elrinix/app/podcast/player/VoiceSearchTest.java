package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AudioPlayerController;
import unnamed.MediaPlaybackManager;

/** Its own class (its own test JVM): after another player test in the same JVM the search's play was not seen. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {
    /** L11: a voice search (a car's or the assistant's, through the media session) plays the episode the server finds. */
    @Test
    public void aVoiceSearchPlaysTheEpisodeFound() {
        Application app = Session.loggedIn();
        AudioPlayerController player = Session.service(app).get().audioPlayer;
        ((MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue()).getTransportControls().playFromSearch("lighthouse", new Bundle());
        assertTrue(Session.until(() -> player.player.getCurrentMediaItem() != null && "304".equals(player.player.getCurrentMediaItem().mediaId)
                && player.player.getPlayWhenReady(), 8000));
    }
}
