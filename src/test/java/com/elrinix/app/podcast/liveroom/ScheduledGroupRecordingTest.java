package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import com.elrinix.app.podcast.R;
import static org.junit.Assert.assertNull;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V11: the host's scheduled group recordings are listed (his plain lives are not), one starts from its menu, and he can delete one. */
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

    @Test
    public void theHostDeletesAScheduledGroupRecording() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), ScheduledGroupRecordingActivity.class);
        Activity activity = Robolectric.buildActivity(ScheduledGroupRecordingActivity.class, intent).setup().get();
        android.view.View page = activity.getWindow().getDecorView();
        Device.await("the seed's recording is listed", () -> Device.shows(page, "Choir rehearsal"));

        page.findViewById(R.id.iv_my_live_menu).performClick();
        Device.await("the menu offers delete", () -> tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        Device.await("the recording leaves the list", () -> !Device.shows(page, "Choir rehearsal"));
        assertNull(Device.row("live_rooms", "id", "604"));
    }

    /** Taps the clickable view holding the text (a menu row), as a finger does. */
    private static boolean tap(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            for (android.view.View v = view; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
