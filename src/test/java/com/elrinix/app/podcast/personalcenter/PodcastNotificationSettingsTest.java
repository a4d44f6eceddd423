/*
 * Robolectric tests for the per-podcast new-episode notification switches. The first test logs in
 * through the app's own log-in, waits for the followed podcasts to reach the local database, then
 * opens the settings screen the way a push notification does, through the dispatcher. The switch
 * is turned off, checked in stored preferences, and checked again on a newly built screen. The
 * second test binds one view holder to two podcasts in turn, to check that a reused row does not
 * keep the previous switch state.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.common.DispatcherActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DatabaseManager;
import unnamed.PodcastNotificationAdapter;
import unnamed.TokenStorage;
import unnamed.UserSessionHelper;

/** S12: after log-in the podcasts followed on the server are synced; a push opens their new-episode notification switches; one is turned off and kept. */
@RunWith(RobolectricTestRunner.class)
public class PodcastNotificationSettingsTest {
    @Test
    public void aFollowedPodcastsNotificationSwitchIsTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin(null, null);
        // the app's log-in: its following sync (FeedsWorker) brings the podcasts Maria follows on the server
        UserSessionHelper.handleLogin("maria@example.org", Device.token("maria@example.org", "listen2024"), app);
        // Both followed podcasts must be in the local database before the settings screen loads
        // its rows.
        Device.await("the followed podcasts synced", () -> following() == 2);

        Intent next = pushOpens(app);
        // The dispatcher, given the push's action, must start the notification settings screen and
        // no other.
        assertEquals(PodcastNotificationSettingsActivity.class.getName(), next.getComponent().getClassName());
        PodcastNotificationSettingsActivity screen = Robolectric.buildActivity(PodcastNotificationSettingsActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_podcasts);
        Device.await("the followed podcast's row", () -> row(list, "Short Stories Aloud") != null);
        ToggleButton toggle = row(list, "Short Stories Aloud").findViewById(R.id.tb_notify);
        // Nothing has been stored for this podcast yet, so the switch shows its default.
        Device.await("the stored switch shown", toggle::isChecked); // unset: the default, on

        toggle.setPressed(true); // a tap by the user
        toggle.performClick();
        // The switch is stored per podcast under a key ending in the podcast id; the default of
        // true passed here means only a stored false makes the assertion pass.
        assertFalse(TokenStorage.getBoolean2(app, "new_episode_notification_switch_202", true));
        // Opened again, the switch reads off.
        RecyclerView again = Robolectric.buildActivity(PodcastNotificationSettingsActivity.class, next).setup().get().findViewById(R.id.rv_podcasts);
        Device.await("the followed podcast's row again", () -> row(again, "Short Stories Aloud") != null);
        assertFalse(((ToggleButton) row(again, "Short Stories Aloud").findViewById(R.id.tb_notify)).isChecked());
    }

    @Test
    public void aRecycledRowShowsNoSwitchLeftFromTheLastPodcast() {
        Device.freshLogin("maria@example.org", "listen2024");
        PodcastNotificationSettingsActivity screen = Robolectric.buildActivity(PodcastNotificationSettingsActivity.class).setup().get();
        PodcastNotificationAdapter adapter = screen.adapter;
        // The adapter's lists are filled directly, with no server or database, so only the binding
        // logic is under test.
        for (String id : new String[] {"201", "202"}) {
            Podcast podcast = new Podcast();
            podcast.setId(id);
            podcast.setTitle("Podcast " + id);
            adapter.podcasts.add(podcast);
        }
        // Only the first podcast has a state entry, so the second bind finds nothing for its id.
        adapter.checkedStates.put("201", true); // 202's stored switch is not loaded yet
        // One holder is created and reused, as a RecyclerView does when a row scrolls out and the
        // next podcast takes its place.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(screen.findViewById(R.id.rv_podcasts), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1); // the row scrolled out, reused for the next podcast
        // After the second bind the switch must not be left checked from the first podcast.
        assertFalse(((ToggleButton) holder.itemView.findViewById(R.id.tb_notify)).isChecked());
    }

    /** The notification's tap: the dispatcher with the push's data bundle. */
    private static Intent pushOpens(Application app) {
        Bundle data = new Bundle();
        data.putString("action", "notification_settings_on_new_episode");
        Intent push = new Intent(app, DispatcherActivity.class).putExtra("data", data);
        // Empties the queue of started activities, so the read below returns what the dispatcher
        // started and not an earlier start.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        Robolectric.buildActivity(DispatcherActivity.class, push).setup();
        // Returns null if the dispatcher started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Lays out the list at 1080×1920 so its rows exist, then returns the row whose title matches,
     * or null if it is not laid out yet.
     */
    private static View row(RecyclerView list, String title) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_podcast_title)).getText())) return row;
        }
        return null;
    }

    /**
     * Wraps the database call's checked exception in an AssertionError so the count can be used
     * inside a Device.await predicate.
     */
    private static int following() {
        try {
            return DatabaseManager.getFollowingPodcasts().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
