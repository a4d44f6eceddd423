/*
 * Checks the sleep timer screen against a bound player service. Session logs in and builds the
 * service, and registers its binder before the screen is built, so a bind made during setup gets
 * it. The test then waits for the choices list to fill, clicks the fifth row and reads back both
 * the service's timer fields and the remaining-time label.
 */
package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.player.SleepAlarmActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L10: the sleep timer screen lists the player's choices; picking one sets the service's timer and shows the time left. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    @Test
    public void pickingFifteenMinutesSetsThePlayersTimer() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerService service = Session.service(app).get();
        SleepAlarmActivity screen = Robolectric.buildActivity(SleepAlarmActivity.class, new Intent(app, SleepAlarmActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.rv_time_list);
        // The list fills after setup, so the test polls for up to 3 s before it counts the 12
        // choices.
        Session.until(() -> list.getCount() > 0, 3000);
        assertEquals(12, list.getCount());

        int row = 3;
        assertEquals("15 minutes", ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.sleep_name)).getText().toString());
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        TextView left = screen.findViewById(R.id.tv_remaining_time);
        assertTrue(Session.until(() -> left.getVisibility() == View.VISIBLE, 3000));

        // The test expects sleepClockEndTime to hold the chosen minutes and sleepClockStartTime to
        // hold a future instant in epoch milliseconds.
        assertEquals(15, service.sleepClockEndTime);
        // Rounds the time left up to whole minutes: 899,500 ms left gives 959,499 / 60,000 = 15.
        long minutes = (service.sleepClockStartTime - System.currentTimeMillis() + 59_999) / 60_000;
        assertEquals(15, minutes);
        assertEquals("Stops in 15 min", left.getText().toString());
    }
}
