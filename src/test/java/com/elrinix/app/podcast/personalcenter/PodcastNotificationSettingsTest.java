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
import com.elrinix.app.podcast.ui.common.DispatcherActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.PodcastFollowManager;
import unnamed.TokenStorage;

/** S12: a push opens the new-episode notification switches; a followed podcast's switch is turned off and kept. */
@RunWith(RobolectricTestRunner.class)
public class PodcastNotificationSettingsTest {
    @Test
    public void aFollowedPodcastsNotificationSwitchIsTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        PodcastFollowManager.followPodcastLocally(app, PodcastFollowManager.requestPodcastInfo("202", "p202").getPodcast(), false);

        Intent next = pushOpens(app);
        assertEquals(PodcastNotificationSettingsActivity.class.getName(), next.getComponent().getClassName());
        PodcastNotificationSettingsActivity screen = Robolectric.buildActivity(PodcastNotificationSettingsActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_podcasts);
        Device.await("the followed podcast's row", () -> row(list) != null && "Short Stories Aloud".contentEquals(((TextView) row(list).findViewById(R.id.tv_podcast_title)).getText()));
        ToggleButton toggle = row(list).findViewById(R.id.tb_notify);
        Device.await("the stored switch shown", toggle::isChecked); // unset: the default, on

        toggle.setPressed(true); // a tap by the user
        toggle.performClick();
        assertFalse(TokenStorage.getBoolean2(app, "new_episode_notification_switch_202", true));
    }

    /** The notification's tap: the dispatcher with the push's data bundle. */
    private static Intent pushOpens(Application app) {
        Bundle data = new Bundle();
        data.putString("action", "notification_settings_on_new_episode");
        Intent push = new Intent(app, DispatcherActivity.class).putExtra("data", data);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        Robolectric.buildActivity(DispatcherActivity.class, push).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }
}
