package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V11: the host's scheduled group recordings are listed (his plain lives are not). */
@RunWith(RobolectricTestRunner.class)
public class ScheduledGroupRecordingTest {
    @Test
    public void theScheduledGroupRecordingIsListed() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), ScheduledGroupRecordingActivity.class);
        Activity activity = Robolectric.buildActivity(ScheduledGroupRecordingActivity.class, intent).setup().get();

        Device.await("the seed's recording is listed", () -> Device.shows(activity.getWindow().getDecorView(), "Choir rehearsal"));
        assertFalse(Device.shows(activity.getWindow().getDecorView(), "Garden Q and A"));
    }
}
