/*
 * Checks the podcaster's stats screen after a second account likes episode 302. The test logs in
 * as the podcaster, sends the like through Device.call, then opens StatsActivity for podcast 201.
 * Once its list holds at least four rows, it reads the last-seven-days row at index 1 and the
 * all-time row at index 3.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.StatsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S13: the podcaster sees the stats of his podcast: this week's like, all time's followers. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    @Test
    public void thePodcasterSeesLikesAndFollowers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("tom@example.org", "record2024");
        // The like is sent with the listener account's own access token and an empty body, so the
        // server counts it as that listener's like and not the logged-in podcaster's.
        Device.call("episodes/302/like", Device.token("maria@example.org", "listen2024").getAccess_token(), ""); // a listener likes an episode now

        Intent intent = new Intent(app, StatsActivity.class).putExtra("podcast_id", "201");
        StatsActivity screen = Robolectric.buildActivity(StatsActivity.class, intent).setup().get();
        LinearLayout rows = screen.findViewById(R.id.statsListContainer);
        // The rows arrive after setup, so the test waits until at least four exist; with fewer,
        // getChildAt(3) would return null and the reads below would fail.
        Device.await("the stats rows", () -> rows.getChildCount() >= 4);

        View week = rows.getChildAt(1);
        assertEquals(screen.getString(R.string.last_7_days), text(week, R.id.lastXDaysLabel));
        assertEquals("1", text(week, R.id.likeCount));
        View allTime = rows.getChildAt(3);
        assertEquals("2", text(allTime, R.id.inviteCount)); // Maria and Ana follow Garden Hour
        assertEquals("1", text(allTime, R.id.likeCount));
    }

    private static String text(View row, int id) {
        // A missing id gives null here and the test fails with a NullPointerException instead of a
        // false assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
