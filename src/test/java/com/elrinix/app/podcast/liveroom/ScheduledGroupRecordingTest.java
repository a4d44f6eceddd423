/*
 * Robolectric tests of the host's scheduled group recordings for Live.TOM.
 * ScheduledGroupRecordingActivity must list Choir rehearsal and not the plain live Garden Q and A.
 * The row menu's start entry opens LiveAudioActivity for room 604, and its Delete entry, confirmed
 * in an alert, removes row 604 from live_rooms. The longest test records with devicehost's
 * microphone and AAC encoder, ends the session, then checks the end screen, the uploaded track and
 * the host's local draft. The last test creates a recording from the create sheet shown over home.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.GroupRecordingEndActivity;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import com.elrinix.app.podcast.R;
import static org.junit.Assert.assertNull;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V11: the host's scheduled group recordings are listed (his plain lives are not), one starts from its menu, he records, ends and his track is uploaded, and he can delete one; one made from the create sheet gets its typed title. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledGroupRecordingTest {
    @Test
    public void theScheduledGroupRecordingIsListed() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), ScheduledGroupRecordingActivity.class);
        Activity activity = Robolectric.buildActivity(ScheduledGroupRecordingActivity.class, intent).setup().get();

        Device.await("the seed's recording is listed", () -> Device.shows(activity.getWindow().getDecorView(), "Choir rehearsal"));
        // The plain live's title must not appear on this screen, even though the same host owns
        // that live.
        assertFalse(Device.shows(activity.getWindow().getDecorView(), "Garden Q and A"));
    }

    @Test
    public void theHostStartsItFromItsMenu() throws Exception {
        Application app = Live.start(Live.TOM);
        ScheduledGroupRecordingActivity activity = Robolectric.buildActivity(ScheduledGroupRecordingActivity.class,
                new Intent(app, ScheduledGroupRecordingActivity.class)).setup().get();
        Device.await("the seed's recording is listed", () -> Device.shows(activity.getWindow().getDecorView(), "Choir rehearsal"));

        activity.findViewById(R.id.iv_my_live_menu).performClick();
        // The menu's tvStartSession entry is clicked straight from the latest dialog, and the
        // intent it starts is read from the application's shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStartSession).performClick();
        Device.await("its room opens", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveAudioActivity.class.getName(), room.getComponent().getClassName());
        // The room intent carries room id 604 under live_room_id_param_key, the same key the
        // service test passes to LiveAudioActivity.
        assertEquals("604", room.getStringExtra("live_room_id_param_key"));
    }

    @Test
    public void theHostDeletesAScheduledGroupRecording() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), ScheduledGroupRecordingActivity.class);
        Activity activity = Robolectric.buildActivity(ScheduledGroupRecordingActivity.class, intent).setup().get();
        android.view.View page = activity.getWindow().getDecorView();
        Device.await("the seed's recording is listed", () -> Device.shows(page, "Choir rehearsal"));

        page.findViewById(R.id.iv_my_live_menu).performClick();
        // tap returns true only after it has clicked a view, so this await holds once the menu's
        // Delete row has been found and clicked.
        Device.await("the menu offers delete", () -> tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        // The delete confirmed in the alert must drop the row from the screen and remove row 604
        // from live_rooms.
        Device.await("the recording leaves the list", () -> !Device.shows(page, "Choir rehearsal"));
        assertNull(Device.row("live_rooms", "id", "604"));
    }

    @Test
    public void theHostRecordsEndsAndHisTrackIsUploaded() throws Exception {
        Application app = Live.start(Live.TOM);
        Live.liveService(app);
        // Both installs happen before the room is built, ahead of the Record tap.
        devicehost.Microphone.install();
        devicehost.AacEncoder.install();
        ScheduledGroupRecordingActivity list = Robolectric.buildActivity(ScheduledGroupRecordingActivity.class,
                new Intent(app, ScheduledGroupRecordingActivity.class)).setup().get();
        Device.await("the seed's recording is listed", () -> Device.shows(list.getWindow().getDecorView(), "Choir rehearsal"));
        list.findViewById(R.id.iv_my_live_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStartSession).performClick();
        Device.await("its room opens", () -> shadowOf(app).peekNextStartedActivity() != null);
        // Robolectric records started activities without launching them, so the room is built here
        // from the recorded intent.
        LiveAudioActivity room = Robolectric.buildActivity(LiveAudioActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // connectedData is checked for null first, since the await may run before the view model
        // has set it.
        Device.await("the host is in", () -> room.mVM.connectedData != null && Boolean.TRUE.equals(room.mVM.connectedData.getValue()));

        room.coHostHeaderBinding.hostActionLayout.performClick(); // Record
        long started = System.currentTimeMillis();
        // More than 2000 ms of wall-clock time must pass so that there is audio to upload, and the
        // size check below relies on this.
        Device.await("two seconds are recorded", () -> System.currentTimeMillis() - started > 2000);
        // Back in the room brings up the dialog whose tvExit entry ends the session.
        room.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExit).performClick(); // End
        Device.await("the end screen opens", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent end = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupRecordingEndActivity.class.getName(), end.getComponent().getClassName());
        Activity endScreen = Robolectric.buildActivity(GroupRecordingEndActivity.class, end).setup().get();

        // The drafts button turning enabled is taken to mean the upload is done, and only then are
        // the server rows read.
        Device.await("the track is uploaded", () -> endScreen.findViewById(R.id.btn_open_drafts).isEnabled());
        // tracks holds upload keys, and its single key is looked up in the uploads table.
        com.google.gson.JsonArray tracks = Device.row("live_rooms", "id", "604").getAsJsonArray("tracks");
        assertEquals(1, tracks.size());
        assertTrue(Device.row("uploads", "key", tracks.get(0).getAsString()).get("size").getAsInt() > 10000); // two seconds of AAC
        // His own track's draft (My recordings) has its length, read from its M4A file.
        com.elrinix.app.podcast.model.EpisodeDraft own = unnamed.DatabaseManager.getDbUtils().findAll(com.elrinix.app.podcast.model.EpisodeDraft.class)
                .stream().filter(d -> d.getTitle().startsWith("gr_Tom Baker")).findFirst().get();
        // The draft was found by its gr_ title prefix and the host's name. getDuration is a string
        // that is parsed as an integer and also serves as the failure message, so a bad value is
        // printed.
        assertTrue(own.getDuration(), Integer.parseInt(own.getDuration()) >= 1); // 00:00:00 when the M4A file had no duration
    }

    @Test
    public void aGroupRecordingIsMadeWithTheTitleTypedInTheCreateSheet() throws Exception {
        Application app = Live.start(Live.TOM);
        Live.liveService(app);
        com.elrinix.app.podcast.ui.home.main.NewHomeActivity home = Robolectric.buildActivity(
                com.elrinix.app.podcast.ui.home.main.NewHomeActivity.class, new Intent(app, com.elrinix.app.podcast.ui.home.main.NewHomeActivity.class)).setup().get();
        // The sheet is created for group_recording through the Kotlin companion and shown over
        // home under the create tag.
        unnamed.CreateLiveDialogFragment.Companion.newInstance("group_recording").show(home.getSupportFragmentManager(), "create");
        // The form is found by R.id.etTitle among the latest dialog's views rather than through
        // the fragment.
        Device.await("the sheet shows its form", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etTitle) != null);
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        ((android.widget.EditText) sheet.findViewById(R.id.etTitle)).setText("Choir practice");
        sheet.findViewById(R.id.btnStart).performClick();
        Device.await("the server has it", () -> Device.row("live_rooms", "title", "Choir practice") != null);
        // The private column tells a group recording apart, holding group-recording here.
        assertEquals("group-recording", Device.row("live_rooms", "title", "Choir practice").get("private").getAsString());
    }

    /** Taps the clickable view holding the text (a menu row), as a finger does. */
    private static boolean tap(android.view.View view, String text) {
        // contentEquals compares the CharSequence text directly, so text that is not a plain
        // String still matches.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            // The loop climbs parents while they are Views and clicks the first one with a click
            // listener. At the view root it stops and falls through to the search of the children.
            for (android.view.View v = view; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                // Children are tried in order, and the search ends at the first successful click,
                // so one tap clicks at most one view.
                if (tap(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
