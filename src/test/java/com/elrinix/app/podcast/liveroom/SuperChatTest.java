/*
 * Drives the live audio room under Robolectric on a fixed 411 by 891 dp screen. Three tests start
 * the app as a fixture user with Live.start, start the live service, enter room 602 and wait
 * through Device.await until the view model reports the room before clicking. They check the super
 * chat's purchase offer, the gift sheet's balance, and a gift's way into both chats, the balance
 * and the top gifts. Readability is checked throughout by computing ColorUtils.calculateContrast
 * between a text's colour and the ColorDrawable behind it, with 4.5 to 1 as the lowest ratio
 * allowed. The picked helper applies the same rule to a gift cell's selection mark, and the last
 * test checks the gift bar's count on its own, without a room.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.live.LivecastService;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import unnamed.TokenStorage;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** V2: the gift sheet shows the listener's balance; a listener's gift takes her beans and shows in the room's chat, the host's too, and ranks in the live's top gifts; a listener's super chat is checked against her golden beans: with too few, the sheet offers to buy them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SuperChatTest {
    /**
     * Expects the MARIA fixture's golden beans to fall short of a super chat, so the send ends in
     * the purchase dialog rather than in the chat.
     */
    @Test
    public void aSuperChatBeyondTheBalanceOffersBeans() throws Exception {
        Application app = Live.start(Live.MARIA);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        // Clicks made before the view model has a room manager would hit a half-set-up room, so
        // the test polls until getRoomManager returns one.
        Device.await("the room is open", () -> room.mVM.getRoomManager() != null);

        room.findViewById(R.id.iv_super_chat).performClick();
        // getLatestDialog returns the most recently created dialog, which at this point is the
        // super chat sheet the click above opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_super_chat)).setText("Great story");
        // The send is triggered by a click on the sheet's ll_root view; the balance check follows
        // that click.
        sheet.findViewById(R.id.ll_root).performClick();

        // All three conditions are needed: the latest dialog is still the super chat sheet until
        // the beans dialog appears, and only the beans dialog has btn_purchase.
        Device.await("the beans are offered", () -> room.goldenBeansDialogHelper != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_purchase) != null);
        // The message text is compared in full, so any change to its wording fails this test.
        assertEquals("You do not have enough golden beans.", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        // The dialog's window is transparent: its words read on the dialog's own ground, not on the dimmed room.
        View dialog = (View) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage).getParent();
        // tvMessage's parent is taken as the dialog's ground; the message and both buttons must
        // each reach a ratio of at least 4.5 on that ground's ColorDrawable colour, and any other
        // kind of drawable fails the assertion.
        for (int id : new int[] {R.id.tvMessage, R.id.btn_cancel, R.id.btn_purchase}) {
            android.widget.TextView text = ShadowDialog.getLatestDialog().findViewById(id);
            assertTrue(text.getText() + " does not read on the dialog", dialog.getBackground() instanceof ColorDrawable
                    && ColorUtils.calculateContrast(text.getCurrentTextColor(), ((ColorDrawable) dialog.getBackground()).getColor()) >= 4.5);
        }
    }

    /**
     * The TOM fixture starts with 500 golden beans, the number the sheet must show.
     */
    @Test
    public void theGiftSheetShowsTheListenersBalanceLoadedOnJoin() throws Exception {
        Application app = Live.start(Live.TOM); // 500 golden beans
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        // The sheet is opened only once roomJoined is TRUE, because the balance under test is the
        // one loaded on joining.
        Device.await("the room is joined", () -> room.mVM.getRoomManager() != null && Boolean.TRUE.equals(room.mVM.getRoomManager().roomJoined.getValue()));

        room.findViewById(R.id.iv_gift).performClick();
        // Waiting for both texts ensures the balance and the gift list have both arrived before
        // the colours are read.
        Device.await("the sheet shows the balance", () -> ShadowDialog.getLatestDialog() != null
                && Device.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Golden beans: 500")
                && Device.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Heart"));
        // The balance's number is the white part, and it and every word on the sheet read on the sheet's ground.
        View balance = ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance), sheet = (View) balance.getParent().getParent();
        // The sheet's ground is taken from tv_balance's grandparent, so moving the balance deeper
        // in the layout changes which view this reads.
        assertTrue("the sheet has a ground", sheet.getBackground() instanceof ColorDrawable);
        int ground = ((ColorDrawable) sheet.getBackground()).getColor();
        // The balance text must be styled; a plain String would fail this cast with a
        // ClassCastException.
        android.text.Spanned shown = (android.text.Spanned) ((TextView) balance).getText();
        // The first ForegroundColorSpan has to cover exactly the digits: for "Golden beans: 500"
        // its start and end must bound "500".
        android.text.style.ForegroundColorSpan number = shown.getSpans(0, shown.length(), android.text.style.ForegroundColorSpan.class)[0];
        assertEquals("500", shown.subSequence(shown.getSpanStart(number), shown.getSpanEnd(number)).toString());
        assertTrue("the number reads", ColorUtils.calculateContrast(number.getForegroundColor(), ground) >= 4.5);
        // findViewsWithText matches any view whose text contains the word, ignoring case; Buttons
        // are exempt because they draw their own backgrounds, and matches that are not TextViews
        // are skipped.
        for (String word : Device.texts(sheet)) {
            ArrayList<View> views = new ArrayList<>();
            sheet.findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
            for (View v : views) assertTrue(word + " does not read on the sheet", !(v instanceof TextView) || v instanceof android.widget.Button
                    || ColorUtils.calculateContrast(((TextView) v).getCurrentTextColor(), ground) >= 4.5);
        }
    }

    /**
     * Host and listener run in one process: the app first acts as the host, then a saved token
     * makes the second service and room act as the listener.
     */
    @Test
    public void aListenersGiftTakesHerBeansAndShowsInTheChat() throws Exception {
        Application app = Live.start(Live.ANA);
        // The host's service is kept so that its manager's roomJoined can be polled.
        LivecastService hostService = Live.liveService(app);
        LiveAudioActivity host = Robolectric.buildActivity(LiveAudioActivity.class, new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "602")
                .putExtra("live_channel_id_param_key", "stories-602").putExtra("live_room_is_host", true)).setup().get();
        Device.await("the host is in her room", () -> Boolean.TRUE.equals(hostService.mLivecastManager.roomJoined.getValue()));
        // Saving the listener's token here makes the service and room started after this line act
        // for the TOM fixture.
        TokenStorage.saveToken(Device.token(Live.TOM, "record2024"), app, false); // Tom listens, with 500 golden beans
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        // A non-empty speaker list shows that the host is seated and can be a gift's target.
        Device.await("the host is on her seat", () -> room.mVM.speakerListData != null && room.mVM.speakerListData.getValue() != null
                && !((java.util.List<?>) room.mVM.speakerListData.getValue()).isEmpty());

        room.findViewById(R.id.iv_gift).performClick();
        Device.await("the gifts are listed", () -> ShadowDialog.getLatestDialog() != null
                && Device.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Heart"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> sendButtons = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(sendButtons, "Send a gift", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one Send a gift button must exist on the sheet; it is clicked later through this
        // list.
        assertEquals("the sheet's Send a gift buttons", 1, sendButtons.size());
        ArrayList<View> found = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, "Heart", View.FIND_VIEWS_WITH_TEXT);
        // The Heart label is climbed from up to the RecyclerView's direct child, its item row,
        // which takes the first click.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Device.await("the picked gift stands apart", () -> picked(sheet, "Heart"));
        found.clear();
        // For Microphone, the label's direct parent is clicked: the same cell that picked
        // inspects.
        sheet.getWindow().getDecorView().findViewsWithText(found, "Microphone", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick(); // another gift moves the mark
        // Only one gift may carry the mark, so the Heart cell must lose it when Microphone is
        // picked.
        Device.await("the mark moves", () -> picked(sheet, "Microphone") && !picked(sheet, "Heart"));
        found.clear();
        sheet.getWindow().getDecorView().findViewsWithText(found, "Heart", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Heart is re-picked just before this, so the gift sent is one Heart.
        sendButtons.get(0).performClick();
        // The chat entry reads sender, gift, ×count and receiver; the text must match exactly.
        Device.await("the gift is in the room's chat", () -> ((java.util.List<com.elrinix.app.podcast.model.RtmMessageWrapper>) room.mVM.messageData.getValue())
                .stream().anyMatch(m -> "Tom Baker sent Heart ×1 to Ana Ruiz".equals(m.getText())));
        // User 102's golden beans go from 500 to 499, so one Heart costs one bean.
        assertEquals(499, Device.row("users", "id", "102").get("golden_beans").getAsInt());
        Device.await("the gift shows in the host's chat", () -> Device.shows(host.findViewById(R.id.rvMessage), "Tom Baker sent Heart ×1 to Ana Ruiz"));

        // The top fans dialog's pages are child fragments; the test polls until a
        // PodPointsListFragment page with a view shows the sender.
        room.mBinding.labelTopFans.performClick(); // the gift ranks in this live's top gifts
        Device.await("Tom ranks in the live's top gifts", () -> {
            androidx.fragment.app.DialogFragment fans = (androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("top_fans_fragment");
            return fans != null && fans.getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof unnamed.PodPointsListFragment
                    && page.getView() != null && Device.shows(page.getView(), "Tom Baker"));
        });
    }

    @Test
    public void aGiftBarCountsUpToTheGiftsSent() throws Exception {
        // GiftFrameLayout is built on a bare AppCompatActivity, so no room or service is involved.
        androidx.appcompat.app.AppCompatActivity room = Robolectric.setupActivity(androidx.appcompat.app.AppCompatActivity.class);
        com.elrinix.app.podcast.widget.GiftFrameLayout bar = new com.elrinix.app.podcast.widget.GiftFrameLayout(room);
        room.setContentView(bar);
        bar.startAnimation(3); // three hearts at once
        TextView count = bar.findViewById(R.id.stv_animation_num);
        // The count is awaited, not read at once, because the number is set as the animation runs;
        // contentEquals compares characters, so styled text also matches.
        Device.await("the bar counts the three hearts", () -> "x 3".contentEquals(count.getText()));
    }

    /** The gift's cell is the only one on a plain ground of its own, and its words read on it. */
    private static boolean picked(Dialog sheet, String gift) {
        // Returns false unless the cell has a background whose current drawable is a ColorDrawable
        // with non-zero alpha and every word in the cell reaches the contrast ratio of 4.5.
        ArrayList<View> found = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, gift, View.FIND_VIEWS_WITH_TEXT);
        // The cell is the label's direct parent, so a layout that nests the label deeper makes
        // this read a different view.
        View cell = (View) found.get(0).getParent();
        // getCurrent resolves a state-list background to the drawable shown in the view's present
        // state, so a selected cell's colour is what gets read.
        if (!(cell.getBackground() != null && cell.getBackground().getCurrent() instanceof ColorDrawable)) return false;
        int ground = ((ColorDrawable) cell.getBackground().getCurrent()).getColor();
        if (android.graphics.Color.alpha(ground) == 0) return false;
        // Each word is checked on the first view found with it; a match that is not a TextView
        // fails the cast.
        for (String word : Device.texts(cell)) {
            ArrayList<View> views = new ArrayList<>();
            cell.findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
            if (ColorUtils.calculateContrast(((TextView) views.get(0)).getCurrentTextColor(), ground) < 4.5) return false;
        }
        return true;
    }
}
