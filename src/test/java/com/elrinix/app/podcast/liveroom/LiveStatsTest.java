/*
 * Robolectric tests of LiveStatsActivityV2 for two accounts. Live.TOM first starts live task 601
 * and adds a love to it through Device.call, then the test reads the screen's binding text fields.
 * Live.MARIA gets no such calls, and the test waits for the decor view to show the
 * live_stats_empty_text string resource.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveStatsActivityV2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V8: a host's live stats show his room and the lives he started in the last 7 days; without a room the screen asks for a first live. */
@RunWith(RobolectricTestRunner.class)
public class LiveStatsTest {
    @Test
    public void theHostSeesHisRoomAndTheWeeksLive() throws Exception {
        Application app = Live.start(Live.TOM);
        // Both calls run before the activity is built, so the stats the screen loads already
        // include the started live and the added love, which the assertions below expect as 1
        // each.
        Device.call("liveRoomManage/startLive?live_task_id=601", null, null);
        Device.call("liveTask/addLove", null, "live_task_id=601");
        LiveStatsActivityV2 stats = Robolectric.buildActivity(LiveStatsActivityV2.class,
                new Intent(app, LiveStatsActivityV2.class)).setup().get();

        Device.await("the week's live is counted", () -> "1".equals(String.valueOf(stats.binding.liveShowsText.getText())));
        assertTrue(Device.shows(stats.binding.getRoot(), "Garden Q and A"));
        assertEquals("1", String.valueOf(stats.binding.engagementText.getText()));
    }

    @Test
    public void aUserWithoutARoomIsAskedToStartOne() throws Exception {
        Application app = Live.start(Live.MARIA);
        LiveStatsActivityV2 stats = Robolectric.buildActivity(LiveStatsActivityV2.class,
                new Intent(app, LiveStatsActivityV2.class)).setup().get();

        Device.await("the empty view shows", () -> Device.shows(stats.getWindow().getDecorView(), app.getString(R.string.live_stats_empty_text)));
    }
}
