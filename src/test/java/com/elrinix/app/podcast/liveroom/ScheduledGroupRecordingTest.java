package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** V11: the host's scheduled group recordings are listed (his plain lives are not), and one starts from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledGroupRecordingTest {
    @Test
    public void theScheduledGroupRecordingIsListed() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), ScheduledGroupRecordingActivity.class);
        Activity activity = Robolectric.buildActivity(ScheduledGroupRecordingActivity.class, intent).setup().get();

        Device.await("the seed's recording is listed", () -> Device.shows(activity.getWindow().getDecorView(), "Choir rehearsal"));
        assertFalse(Device.shows(activity.getWindow().getDecorView(), "Garden Q and A"));
    }

    @Test
    public void theHostStartsItFromItsMenu() throws Exception {
        Application app = Live.start(Live.TOM);
        ScheduledGroupRecordingActivity activity = Robolectric.buildActivity(ScheduledGroupRecordingActivity.class,
                new Intent(app, ScheduledGroupRecordingActivity.class)).setup().get();
        Device.await("the seed's recording is listed", () -> Device.shows(activity.getWindow().getDecorView(), "Choir rehearsal"));

        activity.findViewById(R.id.iv_my_live_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStartSession).performClick();
        Device.await("its room opens", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveAudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("604", room.getStringExtra("live_room_id_param_key"));
    }
}
