package com.elrinix.app.podcast.library;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.ILikeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;

/** L16: the liked-episodes screen lists what the user liked on the server. */
@RunWith(RobolectricTestRunner.class)
public class LikedEpisodesTest {
    @Test
    public void anEpisodeLikedOnTheServerIsListed() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        ApiClient.getService().reqLikeEpiSync("303", "e303", "like").execute();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ILikeActivity.class);
        ILikeActivity activity = Robolectric.buildActivity(ILikeActivity.class, intent).setup().get();

        assertTrue(Device.idleUntil(() -> Device.shows(activity.getWindow().getDecorView(), "Bees and borage")));
    }
}
