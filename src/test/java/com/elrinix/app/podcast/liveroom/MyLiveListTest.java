/*
 * Robolectric tests of the host's own live list, MyLiveListActivity, opened for Live.TOM on
 * channel c102, and of CreateLiveDialogFragment, the create sheet reached from the list's title
 * bar. Server state is set up through Device.call and read back with Device.row from the
 * live_rooms table. The sheet shows one page at a time in its child fragment manager's
 * R.id.container. Tests reach the current page through page and go back through key events that
 * back sends to the sheet's window. They click shown text through tap, which finds a TextView with
 * find and climbs to a clickable ancestor. openCreateSheet returns a sheet whose first page and
 * view model data are ready.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;
import android.view.View;
import android.view.ViewGroup;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;
import unnamed.CreateLiveDialogFragment;
import unnamed.LiveInviteCoHostFragment;
import unnamed.LiveInviteAddEmailFragment;
import androidx.fragment.app.DialogFragment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.KeyEvent;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import unnamed.BasicLiveInfoFragment;
import unnamed.LiveSettingsFragment;
import unnamed.CreateLiveFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V7: a host's own live tasks: the scheduled live and one he has just created are listed; a group recording is not. */
@RunWith(RobolectricTestRunner.class)
public class MyLiveListTest {
    @Test
    public void theHostSeesHisScheduledAndNewLives() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), MyLiveListActivity.class).putExtra("channel_id", "c102");
        // start_time is in epoch seconds, two hours ahead of now. For example, a clock at
        // 1,000,000,000,000 ms gives 1,000,000,000 + 7200 = 1,000,007,200.
        Device.call("liveRoomManage/createTask", null, "title=Evening+seeds&schedule=true&start_time=" + (System.currentTimeMillis() / 1000 + 7200));
        // A group recording is created for the same host so that the last assertion can show the
        // list leaves it out.
        Device.call("liveRoomManage/createGroupRecording", null, "title=Band+practice&schedule=true");
        Activity activity = Robolectric.buildActivity(MyLiveListActivity.class, intent).setup().get();

        RecyclerView list = ((MyLiveListActivity) activity).binding.recyclerView;
        Device.await("the new live is listed first", () -> Device.shows(list, "Evening seeds"));
        // Scrolling to position 1 brings the second row into the laid-out children before its text
        // is looked for.
        list.scrollToPosition(1);
        Device.await("the scheduled live is listed", () -> Device.shows(list, "Garden Q and A"));
        // The adapter's data is checked as text rather than the screen, so a row that is out of
        // view cannot hide a listed group recording.
        assertFalse(((MyLiveListActivity) activity).adapter.getData().toString().contains("Band practice"));
    }

    @Test
    public void theHostGoesLiveFromHisScheduledLivesMenu() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), MyLiveListActivity.class).putExtra("channel_id", "c102");
        MyLiveListActivity activity = Robolectric.buildActivity(MyLiveListActivity.class, intent).setup().get();
        Device.await("the scheduled live is listed", () -> Device.shows(activity.binding.recyclerView, "Garden Q and A"));

        // The menu icon of the first laid-out row is clicked, and the test takes that row to be
        // the scheduled live awaited above.
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_my_live_menu).performClick();
        // The menu rows are reached from the R.id.menu_name view. Its grandparent is the container
        // whose children are the menu entries, and child 0 is go live.
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.menu_name).getParent().getParent();
        assertEquals(4, menu.getChildCount()); // go live, invite co-hosts, share, delete
        menu.getChildAt(0).performClick();

        // The test waits for the list to finish before it reads the started intent and the room
        // row, whose status must then be live.
        Device.await("the live room opens", activity::isFinishing);
        Intent room = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LiveAudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("live", Device.row("live_rooms", "id", "601").get("status").getAsString());
    }

    @Test
    public void theInviteSheetOfAScheduledLiveClosesOnDone() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), MyLiveListActivity.class).putExtra("channel_id", "c102");
        MyLiveListActivity activity = Robolectric.buildActivity(MyLiveListActivity.class, intent).setup().get();
        Device.await("the scheduled live is listed", () -> Device.shows(activity.binding.recyclerView, "Garden Q and A"));
        // This is the same row menu as in the go-live test, and child 1 of its container opens the
        // co-host invite sheet under the invite_co_host_dialog tag.
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_my_live_menu).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.menu_name).getParent().getParent()).getChildAt(1).performClick();
        Device.await("the invite sheet shows", () -> activity.getSupportFragmentManager().findFragmentByTag("invite_co_host_dialog") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("invite_co_host_dialog");
        Device.await("the invite page shows", () -> sheet.getChildFragmentManager().findFragmentById(R.id.container) instanceof LiveInviteCoHostFragment);
        LiveInviteCoHostFragment page = (LiveInviteCoHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.container);
        Device.await("the recent co-hosts are listed", () -> Device.shows(page.binding.hostListView, "Tom Baker"));

        // Add email: the address is listed at the top of the invite page and invited (Ana, a registered user).
        page.binding.addEmailLayout.performClick();
        // executePendingTransactions makes the add-email page replace the invite page in
        // R.id.container before the cast below. Without it, the container could still hold the
        // invite page.
        sheet.getChildFragmentManager().executePendingTransactions();
        LiveInviteAddEmailFragment email = (LiveInviteAddEmailFragment) sheet.getChildFragmentManager().findFragmentById(R.id.container);
        email.binding.emailInput.setText("ana@example.org");
        email.binding.submit.performClick();
        // page still points at the invite page object. Two rows in its adapter, with the invited
        // user's nickname at index 0, show that the invite reached its list.
        Device.await("the invited co-host is listed first", () -> page.adapter.getData().size() == 2
                && "Ana Ruiz".equals(page.adapter.getData().get(0).getNickname()));
        // invited_hosts is compared as JSON text, so the stored value must be an array that holds
        // just the typed address.
        assertEquals("[\"ana@example.org\"]", Device.row("live_rooms", "id", "601").get("invited_hosts").toString());

        page.binding.doneButton.performClick();
        Device.await("the sheet closes", () -> activity.getSupportFragmentManager().findFragmentByTag("invite_co_host_dialog") == null);
    }

    @Test
    public void theInvitePageOfANewLiveOpensItsRoomOnDone() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), MyLiveListActivity.class).putExtra("channel_id", "c102");
        MyLiveListActivity activity = Robolectric.buildActivity(MyLiveListActivity.class, intent).setup().get();
        // The sheet is made for a plain live and shown at once with showNow, so its child fragment
        // manager and view model exist for the steps below.
        CreateLiveDialogFragment sheet = CreateLiveDialogFragment.newInstance("live");
        sheet.showNow(activity.getSupportFragmentManager(), "create_live_main");
        // The sheet's live was created (Tom's scheduled 601); the flow shows its co-host invite page.
        sheet.getViewModel().createResultLiveData.setValue(new CreateLiveTaskResult("garden-601", "601", null));
        // The invite page gets the same ids and from set to creating, the value the schedule test
        // below finds on a page the create flow shows. commitNow then puts the page in the sheet's
        // container.
        LiveInviteCoHostFragment page = new LiveInviteCoHostFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("live_task_id", "601");
        args.putString("channel_id", "garden-601");
        args.putString("from", "creating");
        page.setArguments(args);
        sheet.getChildFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();

        page.binding.doneButton.performClick();

        // peekNextStartedActivity reads the next started intent without removing it, so checking
        // it repeatedly does not lose it.
        Device.await("the started live's room opens", () -> {
            Intent next = shadowOf(activity.getApplication()).peekNextStartedActivity();
            return next != null && LiveAudioActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Done on this page must start the live as well as open its room, so the row's status must
        // be live.
        assertEquals("live", Device.row("live_rooms", "id", "601").get("status").getAsString());
    }

    @Test
    public void theHostSchedulesALiveFromTheListsCreateSheet() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), MyLiveListActivity.class).putExtra("channel_id", "c102");
        // The ActivityController is kept so that a new intent can be delivered to this same
        // activity at the end.
        org.robolectric.android.controller.ActivityController<MyLiveListActivity> list = Robolectric.buildActivity(MyLiveListActivity.class, intent).setup();
        MyLiveListActivity activity = list.get();
        // R.id.right_btn is the title bar button that opens the create sheet under the
        // create_live_main tag.
        activity.findViewById(R.id.right_btn).performClick();
        Device.await("the create sheet shows", () -> activity.getSupportFragmentManager().findFragmentByTag("create_live_main") != null);
        CreateLiveDialogFragment sheet = (CreateLiveDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("create_live_main");
        Device.await("the form is loaded", () -> sheet.getChildFragmentManager().findFragmentById(R.id.container) instanceof CreateLiveFragment
                && sheet.getViewModel().liveInfo.getValue() != null);
        CreateLiveFragment form = (CreateLiveFragment) sheet.getChildFragmentManager().findFragmentById(R.id.container);
        TextView create = (TextView) form.binding.btnActionBack;
        Device.await("the create button says what it does", () -> "Start now".equals(create.getText().toString()));

        // With no title typed yet, this click must raise the empty-title toast.
        create.performClick(); // no title yet: refused
        Device.await("an empty title is refused", () -> "Please enter a title.".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) form.requireView().findViewById(R.id.et_title)).setText("Seed swap night");
        form.binding.btnActionStart.performClick();
        // The start button opens a date picker. DatePickerDialog months are zero-based, so 4 is
        // May and the label later reads 2030-05-20.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.await("the time picker shows", () -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a date is picked, the create button's label changes from Start now to Schedule and
        // the start button shows the date.
        Device.await("the buttons show the date and Schedule", () -> "Schedule".equals(create.getText().toString())
                && ((TextView) form.binding.btnActionStart).getText().toString().startsWith("2030-05-20"));

        create.performClick();
        Device.await("the co-host invite page of the new live shows", () -> sheet.getChildFragmentManager().findFragmentById(R.id.container) instanceof LiveInviteCoHostFragment);
        LiveInviteCoHostFragment page = (LiveInviteCoHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.container);
        // The invite page is reached with from set to creating, the same value the new-live test
        // above passes by hand.
        assertEquals("creating", page.from);
        Device.await("its invite link shows", () -> Device.texts(page.binding.getRoot()).stream().anyMatch(t -> t.startsWith("https://www.podcasts.example/lsi/")));
        // start_time is stored in seconds and is multiplied by 1000 to get the milliseconds that
        // Date takes. The format uses the default time zone.
        assertEquals("2030-05-20", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Device.row("live_rooms", "title", "Seed swap night").get("start_time").getAsLong() * 1000)));

        page.binding.doneButton.performClick();
        Device.await("the sheet closes", () -> activity.getSupportFragmentManager().findFragmentByTag("create_live_main") == null);
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity(); // single top: the list on top gets it
        assertEquals(MyLiveListActivity.class.getName(), next.getComponent().getClassName());
        // newIntent on the kept controller delivers that intent to the open list, and the list
        // must then show the new live.
        list.newIntent(next);
        Device.await("the new live is listed", () -> Device.shows(activity.binding.recyclerView, "Seed swap night"));
    }

    /** Back from the sheet's Public or unlisted page returns to its first page, Unlisted kept, and the live is stored unlisted. */
    @Test
    public void backFromTheSheetsVisibilityPageKeepsUnlisted() throws Exception {
        CreateLiveDialogFragment sheet = openCreateSheet();
        ((CreateLiveFragment) page(sheet)).binding.etTitle.setText("Quiet seed count");
        ((CreateLiveFragment) page(sheet)).binding.btnStartLater.performClick();
        Device.await("the Public or unlisted page shows", () -> page(sheet) instanceof LiveSettingsFragment && page(sheet).getView() != null);
        // Unlisted is picked before going back, so the second visit can show whether the choice
        // was kept.
        tap(page(sheet).requireView(), "Unlisted");
        back(sheet);
        // isAdded and the dialog's isShowing check that back pops the page rather than closing the
        // whole sheet.
        Device.await("the sheet is back on its first page", () -> sheet.isAdded() && page(sheet) instanceof CreateLiveFragment && page(sheet).getView() != null);
        assertTrue(sheet.getDialog().isShowing());
        ((CreateLiveFragment) page(sheet)).binding.btnStartLater.performClick();
        Device.await("the Public or unlisted page shows again", () -> page(sheet) instanceof LiveSettingsFragment && page(sheet).getView() != null);
        // The visibility page's root view is itself the RadioGroup, so the checked button is
        // looked up from it.
        RadioGroup visibility = (RadioGroup) page(sheet).requireView();
        assertEquals("Unlisted", ((RadioButton) visibility.findViewById(visibility.getCheckedRadioButtonId())).getText().toString());
        back(sheet);
        Device.await("the first page again", () -> page(sheet) instanceof CreateLiveFragment && page(sheet).getView() != null);
        ((CreateLiveFragment) page(sheet)).binding.btnActionBack.performClick();
        Device.await("the live is created", () -> page(sheet) instanceof LiveInviteCoHostFragment);
        assertEquals("yes", Device.row("live_rooms", "title", "Quiet seed count").get("private").getAsString());
    }

    /** The sheet's Live info page: a category picked, a title and description typed, Submit: the first page shows the title and the live carries all three. */
    @Test
    public void theLiveInfoPageGivesTheLiveItsTitleCategoryAndDescription() throws Exception {
        CreateLiveDialogFragment sheet = openCreateSheet();
        ((CreateLiveFragment) page(sheet)).binding.btnActionEnd.performClick();
        Device.await("the Live info page shows", () -> page(sheet) instanceof BasicLiveInfoFragment && page(sheet).getView() != null);
        BasicLiveInfoFragment info = (BasicLiveInfoFragment) page(sheet);
        info.binding.layoutCategory.performClick();
        // The category menu is told apart from the sheet by being a different latest dialog that
        // is showing.
        Device.await("the category menu shows", () -> ShadowDialog.getLatestDialog() != sheet.getDialog() && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Music");
        assertEquals("Music", info.binding.tvCategory.getText().toString());
        info.binding.etTitle.setText("Herb cuttings swap");
        info.binding.etDescription.setText("Bring a jar of water");
        // Submit must be on once a category, a title and a description are set.
        assertTrue(info.binding.btnSubmit.isEnabled());
        info.binding.btnSubmit.performClick();
        Device.await("the first page shows the title", () -> page(sheet) instanceof CreateLiveFragment && page(sheet).getView() != null
                && "Herb cuttings swap".equals(((CreateLiveFragment) page(sheet)).binding.etTitle.getText().toString()));
        ((CreateLiveFragment) page(sheet)).binding.btnActionBack.performClick();
        Device.await("the live is created", () -> page(sheet) instanceof LiveInviteCoHostFragment);
        JsonObject live = Device.row("live_rooms", "title", "Herb cuttings swap");
        assertEquals("Music", live.get("category").getAsString());
        // The description typed on the info page is stored in the notice column.
        assertEquals("Bring a jar of water", live.get("notice").getAsString());
    }

    /** The Live info page's description may stay empty: a category and a title keep Submit on when the description is cleared. */
    @Test
    public void aClearedDescriptionLeavesTheLiveInfoSubmittable() throws Exception {
        CreateLiveDialogFragment sheet = openCreateSheet();
        ((CreateLiveFragment) page(sheet)).binding.btnActionEnd.performClick();
        Device.await("the Live info page shows", () -> page(sheet) instanceof BasicLiveInfoFragment && page(sheet).getView() != null);
        BasicLiveInfoFragment info = (BasicLiveInfoFragment) page(sheet);
        info.binding.layoutCategory.performClick();
        Device.await("the category menu shows", () -> ShadowDialog.getLatestDialog() != sheet.getDialog() && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Music");
        info.binding.etTitle.setText("Herb cuttings swap");
        info.binding.etDescription.setText("Bring a jar of water");
        // btnClear empties the description field, and Submit must stay enabled with that field
        // empty.
        info.binding.btnClear.performClick();
        assertEquals("", info.binding.etDescription.getText().toString());
        assertTrue(info.binding.btnSubmit.isEnabled());
    }

    /** Tom's My live list, its title bar's button: the create sheet on its first page, the form loaded. */
    private static CreateLiveDialogFragment openCreateSheet() {
        // A new list activity is built for Live.TOM on each call.
        Intent intent = new Intent(Live.start(Live.TOM), MyLiveListActivity.class).putExtra("channel_id", "c102");
        MyLiveListActivity activity = Robolectric.buildActivity(MyLiveListActivity.class, intent).setup().get();
        activity.findViewById(R.id.right_btn).performClick();
        Device.await("the create sheet shows", () -> activity.getSupportFragmentManager().findFragmentByTag("create_live_main") != null);
        CreateLiveDialogFragment sheet = (CreateLiveDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("create_live_main");
        // Waiting for liveInfo as well as the first page keeps callers from reading the form
        // before its data has arrived.
        Device.await("the form is loaded", () -> page(sheet) instanceof CreateLiveFragment && sheet.getViewModel().liveInfo.getValue() != null);
        return sheet;
    }

    /** The sheet's page shown. */
    private static Fragment page(CreateLiveDialogFragment sheet) {
        // R.id.container holds the sheet's current page, and findFragmentById gives null while no
        // page is there.
        return sheet.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** Back, as a phone's back key reaches the sheet's window. */
    private static void back(CreateLiveDialogFragment sheet) {
        // Dialog handles back on the key-up that follows a tracked key-down, so both events are
        // sent to the sheet's decor view.
        View window = sheet.getDialog().getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A finger on the shown text under root: the nearest view that takes the click. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " shown");
        while (!view.hasOnClickListeners() && !(view instanceof RadioButton)) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * The search is depth first in child order, so the first matching TextView wins when the text
     * is shown more than once, and null comes back when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
