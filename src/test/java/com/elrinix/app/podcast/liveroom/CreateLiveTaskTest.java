/*
 * Drives the live-task form as a host through Robolectric: it waits for the form's ViewModel to
 * load, fills the title and notice, changes the schedule toggle or the category and visibility
 * rows with synthetic finger taps, and submits. Results are read from the started activity intent
 * and from the live_rooms rows through Device. One test instead starts at the home screen's create
 * tab and checks that the record choice leads to this form. fingerOn dispatches a down and up
 * touch at a view's centre in the window that shows it, and pick clicks a row of the latest
 * dialog's list by its text; both idle the main looper so the tap's effects have run before the
 * caller continues.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;
import java.util.ArrayList;
import java.util.Calendar;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import androidx.lifecycle.ViewModelProvider;
import com.elrinix.app.podcast.ui.liveroom.CreateLiveTaskActivity;
import unnamed.LiveRoomViewModel;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V7: a host fills the live form and starts now: the task is created, started, and his room opens as its host. */
@RunWith(RobolectricTestRunner.class)
public class CreateLiveTaskTest {
    @Test
    public void aHostGoesLiveNow() throws Exception {
        Application app = Live.start(Live.TOM);
        // Live.liveService is called before any form test that submits, and is left out of the
        // home-tab test.
        Live.liveService(app);
        CreateLiveTaskActivity form = Robolectric.buildActivity(CreateLiveTaskActivity.class).setup().get();
        // ViewModelProvider with the form as owner returns the form's own LiveRoomViewModel
        // instance, so this waits on the same formResult the form observes.
        Device.await("the form is loaded", () -> new ViewModelProvider(form).get(LiveRoomViewModel.class).formResult.getValue() != null);
        ((EditText) form.findViewById(R.id.etTitle)).setText("Evening seeds");
        ((EditText) form.findViewById(R.id.etNotice)).setText("Saving seeds for spring");
        // With the schedule toggle untouched, submitting is expected to go live now.
        form.findViewById(R.id.btnSubmit).performClick();

        Device.await("the live starts", form::isFinishing);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveAudioActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("live_room_is_host", false));
        // The room-id extra of the started room doubles as the id of its live_rooms row, which
        // must carry the typed title.
        assertEquals("Evening seeds", Device.row("live_rooms", "id", room.getStringExtra("live_room_id_param_key")).get("title").getAsString());
    }

    @Test
    public void aPodcasterReachesTheLiveFormFromHomesCreateTab() throws Exception {
        Application app = Live.start(Live.TOM);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.binding.tabLayout).getTabAt(2).select();
        Device.await("the create sheet is up", () -> home.getSupportFragmentManager().findFragmentByTag("create_content_dialog") != null);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("create_content_dialog");
        sheet.requireView().findViewById(R.id.tv_start_recording).performClick();

        // The record choice is expected to set this registration, whose tertiaryView is the live
        // option.
        Device.await("the record dialog offers a live", () -> home.getMScheduleLiveRegistration() != null);
        ((View) home.getMScheduleLiveRegistration().tertiaryView).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateLiveTaskActivity.class.getName(), form.getComponent().getClassName());
    }

    @Test
    public void aHostSchedulesALiveForHisOwnTime() throws Exception {
        Application app = Live.start(Live.TOM);
        Live.liveService(app);
        CreateLiveTaskActivity form = Robolectric.buildActivity(CreateLiveTaskActivity.class).setup().get();
        Device.await("the form is loaded", () -> new ViewModelProvider(form).get(LiveRoomViewModel.class).formResult.getValue() != null);
        ((EditText) form.findViewById(R.id.etTitle)).setText("Seed swap");
        ((EditText) form.findViewById(R.id.etNotice)).setText("Bring your seeds");
        // A finger on the schedule row's toggle.
        View toggle = form.findViewById(R.id.tbSchedule);
        // Window coordinates of the toggle's centre; a touch there goes through the whole view
        // tree as a real finger would, rather than calling the toggle directly.
        int[] at = new int[2];
        toggle.getLocationInWindow(at);
        float x = at[0] + toggle.getWidth() / 2f, y = at[1] + toggle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at time t and up 50 ms later at the same point make one tap.
        form.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        form.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A toggled schedule turns the submit label into Schedule and reveals the date row.
        assertEquals("Schedule", ((TextView) form.findViewById(R.id.btnSubmit)).getText().toString());
        assertTrue(form.findViewById(R.id.tvPubDate).isShown());

        Calendar start = Calendar.getInstance();
        // Next year guarantees the start is in the future; set() leaves the milliseconds of
        // getInstance in place, which the minute comparison below drops.
        start.set(start.get(Calendar.YEAR) + 1, Calendar.MARCH, 5, 18, 30, 0);
        form.findViewById(R.id.tvPubDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(start.get(Calendar.YEAR), Calendar.MARCH, 5);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tvPubTime).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(18, 30);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btnSubmit).performClick();

        Device.await("the live is scheduled", form::isFinishing);
        assertEquals(MyLiveListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The picked minute; its seconds are those of the form's opening (pubDate).
        assertEquals(start.getTimeInMillis() / 60000, Device.row("live_rooms", "title", "Seed swap").get("start_time").getAsLong() / 60);
    }

    @Test
    public void aHostPicksTheCategoryAndUnlistedOnTheirRows() throws Exception {
        Application app = Live.start(Live.TOM);
        Live.liveService(app);
        CreateLiveTaskActivity form = Robolectric.buildActivity(CreateLiveTaskActivity.class).setup().get();
        Device.await("the form is loaded", () -> new ViewModelProvider(form).get(LiveRoomViewModel.class).formResult.getValue() != null);
        ((EditText) form.findViewById(R.id.etTitle)).setText("Quiet seeds");
        ((EditText) form.findViewById(R.id.etNotice)).setText("For friends only");
        // A finger on each row, then on a row of the list it opens.
        fingerOn(form, form.findViewById(R.id.category_layout));
        pick("Music");
        fingerOn(form, form.findViewById(R.id.visibility_layout));
        // Choosing Unlisted raises a hint dialog that must be confirmed before submitting.
        pick("Unlisted");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick(); // the unlisted hint's OK
        assertEquals("Music", ((TextView) form.findViewById(R.id.tvCategory)).getText().toString());
        form.findViewById(R.id.btnSubmit).performClick();

        Device.await("the live starts", form::isFinishing);
        assertEquals("Music", Device.row("live_rooms", "title", "Quiet seeds").get("category").getAsString());
        // Unlisted is stored as a private value of yes.
        assertEquals("yes", Device.row("live_rooms", "title", "Quiet seeds").get("private").getAsString());
    }

    public static void fingerOn(android.app.Activity form, View view) {
        fingerOn(form.getWindow(), view);
    }

    /** A finger's tap at the middle of the view, in the window (a screen's or a sheet's) that shows it. */
    public static void fingerOn(android.view.Window window, View view) {
        // Coordinates relative to the window match those the decor view's dispatch expects; a
        // sheet has its own window, so the caller passes the one that shows the view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row reading text in the shown list sheet. */
    private static void pick(String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches by containment, ignoring case, so any row whose text
        // contains this string counts, and the first one found is used.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("a list shows " + text, !found.isEmpty());
        ((View) found.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
