package com.elrinix.app.podcast.listeninglevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.elrinix.app.podcast.personalcenter.StandIn;
import com.elrinix.app.podcast.ui.listeninglevel.ListeningLevelActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S16: the listening level shows the hours the server counted (30 h 15 min) and the level they reach. */
@RunWith(RobolectricTestRunner.class)
public class ListeningLevelTest {
    @Test
    public void levelFollowsTheListenedHoursOfTheProfile() throws Exception {
        StandIn.freshLogin(RuntimeEnvironment.getApplication(), "maria@example.org", "listen2024");
        ListeningLevelActivity activity = Robolectric.buildActivity(ListeningLevelActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.profileInfo == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Total play time 30 15", activity.binding.tvTotalPlayTime.getText().toString());
        assertEquals("Achieved", activity.binding.levelStatus1.getText().toString());
        assertEquals("Current level", activity.binding.levelStatus2.getText().toString());
        assertEquals("Left hours for listening level 70", activity.binding.levelStatus3.getText().toString());
    }
}
