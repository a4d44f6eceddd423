/*
 * Covers chatting in a live room on a phone-sized screen. Each test starts a user session, opens a
 * LivecastService, enters room 601 or 602, and waits for the room to be joined or the chat entry
 * to be enabled before it touches the input bar. A message is sent by opening the input, setting
 * its text and clicking ivChooseImage; the waits then look for it in rvMessage or in another
 * session's window. In the first test two sessions share one Application, switched by saving the
 * listener's token. Other tests cover the bar's buttons and emoji panel, the host's email check,
 * the room's earlier comments, the styling of a reply, and admin labels. The apart helper checks
 * that two views sit side by side without overlapping.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.TokenStorage;

/** V1: a host opens his live room, a listener joins it, and her chat reaches the host through RTM. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the chat list gets the height under the room's bars
public class LiveRoomChatTest {
    @Test
    public void theListenersChatReachesTheHost() throws Exception {
        // The host opens room 601 with the host flag, so this session owns the room that the
        // listener joins later.
        Application app = Live.start(Live.TOM);
        LivecastService hostService = Live.liveService(app);
        Intent hosting = new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "601")
                .putExtra("live_channel_id_param_key", "garden-601").putExtra("live_room_is_host", true);
        LiveAudioActivity host = Robolectric.buildActivity(LiveAudioActivity.class, hosting).setup().get();
        // The token is swapped only after this wait, so the host is fully in the room before the
        // listener's session starts.
        Device.await("the host is in his room", () -> Boolean.TRUE.equals(hostService.mLivecastManager.roomJoined.getValue()));

        // Maria, on her own device (her own live service and room manager), joins the live.
        TokenStorage.saveToken(Device.token(Live.MARIA, "listen2024"), app, false);
        // A second service is created after the token swap, so it acts as the listener while
        // hostService still acts as the host.
        LivecastService listenerService = Live.liveService(app);
        Intent joining = new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "601")
                .putExtra("live_channel_id_param_key", "garden-601");
        LiveAudioActivity listener = Robolectric.buildActivity(LiveAudioActivity.class, joining).setup().get();
        // The message states the failure case: the chat entry must be disabled until the listener
        // has joined, and must become enabled afterwards.
        org.junit.Assert.assertFalse("she can chat before she is in the room", listener.mBinding.audienceBar.titleView.isEnabled());
        Device.await("the listener can chat", () -> listener.mBinding.audienceBar.titleView.isEnabled());

        listener.mBinding.audienceBar.titleView.performClick();
        // Clicking the title view opens the input bar; focus on the entry shows the bar is ready
        // for text.
        Device.await("the listener's input is open", () -> listener.mBinding.inputtingBar.msgInputET.hasFocus());
        listener.mBinding.inputtingBar.msgInputET.setText("Hello from the garden");
        // This click sends the text in the entry, as the wait below expects, and the message then
        // travels over RTM to the host's session.
        listener.mBinding.inputtingBar.ivChooseImage.performClick();

        // Both the text and the sender's name must appear in the host's window, so a message that
        // arrives without its sender does not pass.
        Device.await("the host reads Maria's message", () -> Device.shows(host.getWindow().getDecorView(), "Hello from the garden")
                && Device.shows(host.getWindow().getDecorView(), "Maria Keller"));
    }

    /** V1: a finger on her bar's super chat, mic and chat entry opens each. */
    @Test
    public void aListenersFingerReachesHerBarsButtons() throws Exception {
        Application app = Live.start(Live.MARIA);
        // The guide is marked as seen so that it does not cover the bar buttons the test touches
        // next.
        app.getSharedPreferences("NewbieGuide", 0).edit().putInt("live_audio_audience_guide_2", 1).commit(); // she saw the guide before
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("she can chat", () -> room.mBinding.audienceBar.titleView.isEnabled());

        CreateLiveTaskTest.fingerOn(room, room.findViewById(com.elrinix.app.podcast.R.id.iv_super_chat));
        // getLatestDialog is null until a dialog has been created, so it is checked before a view
        // is looked up in it.
        Device.await("the super chat opens", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.elrinix.app.podcast.R.id.et_super_chat) != null);
        // Each sheet is dismissed so the next finger lands on the room rather than on the sheet
        // left open.
        ShadowDialog.getLatestDialog().dismiss();
        CreateLiveTaskTest.fingerOn(room, room.findViewById(com.elrinix.app.podcast.R.id.iv_call));
        Device.await("the mic request opens", () -> ShadowDialog.getLatestDialog().findViewById(com.elrinix.app.podcast.R.id.tv_top) != null);
        ShadowDialog.getLatestDialog().dismiss();
        CreateLiveTaskTest.fingerOn(room, room.mBinding.audienceBar.titleView);
        Device.await("her input is open", () -> room.mBinding.inputtingBar.msgInputET.hasFocus());

        // Her emoji button swaps the keyboard for the emoji panel; two emojis go into her entry and Enter sends them.
        CreateLiveTaskTest.fingerOn(room, room.mBinding.inputtingBar.ivEmoji);
        // The panel must be showing and must hold an emoji cell; isShown alone could pass on an
        // empty panel.
        Device.await("the emoji panel shows", () -> room.mBinding.emotionPanel.isShown() && Device.shows(room.mBinding.emotionPanel, "😃"));
        for (String emoji : new String[] {"😄", "😃"}) {
            java.util.ArrayList<android.view.View> cell = new java.util.ArrayList<>();
            // Emoji cells are found by their text because they have no fixed ids.
            room.mBinding.emotionPanel.findViewsWithText(cell, emoji, android.view.View.FIND_VIEWS_WITH_TEXT);
            CreateLiveTaskTest.fingerOn(room, cell.get(0));
            // endsWith is used because the entry grows with each emoji, for example the first
            // entry then the first two entries.
            Device.await("her entry takes " + emoji, () -> room.mBinding.inputtingBar.msgInputET.getText().toString().endsWith(emoji));
        }
        // Both emojis must be in the entry, in the order tapped, with nothing between them.
        org.junit.Assert.assertEquals("😄😃", room.mBinding.inputtingBar.msgInputET.getText().toString());
        CreateLiveTaskTest.fingerOn(room, room.mBinding.inputtingBar.msgInputET);
        // Checked right after the touch with no wait, so the panel must hide at once when the
        // finger lands on the entry.
        assertTrue("a finger on her entry hides the panel", !room.mBinding.emotionPanel.isShown());
        // Sending through the keyboard's Send action, rather than the send button, is what puts
        // the emojis into the chat.
        room.mBinding.inputtingBar.msgInputET.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Device.await("her emojis are in the chat", () -> Device.shows(room.mBinding.rvMessage, "😄😃"));
    }

    @Test
    public void aHostWhoOpensTheVerificationMailsLinkWritesInTheChat() throws Exception {
        Application app = Live.start(Live.ANA);
        LivecastService service = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("the room is joined", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));

        // Ana's address is not verified: her chat asks her to verify it, and its OK opens the settings, whose Verify mails her.
        room.mBinding.hostBar.ivInvite.performClick();
        // The first tap on the host bar's chat entry does not open the input; because the host's
        // email is not verified, a dialog asking her to verify it shows instead.
        Device.await("she is asked to verify her email", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The positive button starts SettingsActivity, which is read from the Application's shadow
        // on the next line.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Device.await("the settings offer the verification", () -> settings.binding.verifyEmail.verifyEmail.isShown());
        settings.binding.verifyEmail.tvResend.performClick();
        // String.valueOf guards against a null result while no toast has shown yet.
        Device.await("the mail is sent", () -> "Verification email sent".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // She opens the mail's link in her phone's browser.
        java.net.HttpURLConnection link = (java.net.HttpURLConnection) new java.net.URL(Device.row("mails", "to", Live.ANA).get("link").getAsString()).openConnection();
        // The link is read from the mail row stored for the host and opened over HTTP; a 200
        // response stands for her opening it in a browser.
        org.junit.Assert.assertEquals(200, link.getResponseCode());

        // The second tap, after the email is verified, opens the chat input instead of the dialog.
        room.mBinding.hostBar.ivInvite.performClick();
        Device.await("her input is open", () -> room.mBinding.inputtingBar.msgInputET.hasFocus());
        room.mBinding.inputtingBar.msgInputET.setText("Welcome, night owls");
        room.mBinding.inputtingBar.ivChooseImage.performClick();
        Device.await("her comment is in the chat", () -> Device.shows(room.mBinding.rvMessage, "Welcome, night owls"));
    }

    @Test
    public void aListenerEnteringSeesTheRoomsLastComments() throws Exception {
        Application app = Live.start(Live.MARIA);
        LivecastService service = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        // The room must be joined before the earlier comments are checked, since they are loaded
        // as the room opens.
        Device.await("the room is joined", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));

        Device.await("the comment made before she came is in the chat",
                () -> Device.shows(room.getWindow().getDecorView(), "Tonight's first story starts in five minutes."));
        // Its sender is labelled the host, there and in her profile.
        Device.await("the host's label", () -> Device.shows(room.mBinding.rvMessage, "Host"));
        // Its sender's avatar opens her profile (ClickRouter 17).
        room.findViewById(com.elrinix.app.podcast.R.id.iv_others_header).performClick();
        // The profile is a DialogFragment found by its tag, and only exists once the avatar click
        // has been handled.
        Device.await("Ana's profile opens", () -> room.getSupportFragmentManager().findFragmentByTag("live dialog profile") != null);
        DialogFragment profile = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("live dialog profile");
        // The fragment's view may still be null right after the fragment is added, so the wait
        // checks it before searching it.
        Device.await("her profile labels her the host", () -> profile.getView() != null && Device.shows(profile.getView(), "Host"));
    }

    /** Her reply quotes the replied-to sender's name, which reads on her bubble. */
    @Test
    public void aReplysQuotedNameReadsOnHerBubble() throws Exception {
        Application app = Live.start(Live.MARIA);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("she can chat", () -> room.mBinding.audienceBar.titleView.isEnabled());
        Device.await("the host's comment is in the chat", () -> Device.shows(room.mBinding.rvMessage, "Tonight's first story starts in five minutes."));
        java.util.ArrayList<android.view.View> comment = new java.util.ArrayList<>();
        room.mBinding.rvMessage.findViewsWithText(comment, "Tonight's first story starts in five minutes.", android.view.View.FIND_VIEWS_WITH_TEXT);
        // A long press on the comment opens a menu dialog whose first item is used below.
        comment.get(0).performLongClick();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // Reply
        Device.await("her input is open", () -> room.mBinding.inputtingBar.msgInputET.hasFocus());
        // apart requires the name to end left of where the quoted words begin, and requires the
        // words to be shown.
        assertTrue("the quoted name stands apart from its words", apart(room.mBinding.inputtingBar.tvReplyName, room.mBinding.inputtingBar.tvReplyText));
        android.graphics.Typeface replyName = room.mBinding.inputtingBar.tvReplyName.getTypeface(), words = room.mBinding.inputtingBar.tvReplyText.getTypeface();
        // The quoted name must have a bold typeface, while the words may have no typeface set
        // (null) or a plain one (style 0).
        assertTrue("the quoted name reads as a name", replyName != null && replyName.getStyle() == android.graphics.Typeface.BOLD && (words == null || words.getStyle() == 0));
        // The emoji button must have a drawable and a content description, so it is both visible
        // and readable by accessibility services.
        assertTrue("the emoji button shows and says what it is", room.mBinding.inputtingBar.ivEmoji.getDrawable() != null && room.mBinding.inputtingBar.ivEmoji.getContentDescription() != null);
        room.mBinding.inputtingBar.msgInputET.setText("Looking forward to it");
        room.mBinding.inputtingBar.ivChooseImage.performClick();

        // The sent reply must appear in the chat together with the quoted sender's name.
        Device.await("her reply quotes Ana", () -> Device.shows(room.mBinding.rvMessage, "Looking forward to it") && Device.shows(room.mBinding.rvMessage, "Ana Ruiz"));
        java.util.ArrayList<android.view.View> quoted = new java.util.ArrayList<>();
        room.mBinding.rvMessage.findViewsWithText(quoted, "Looking forward to it", android.view.View.FIND_VIEWS_WITH_TEXT);
        // The quoted name and the reply text share a parent view, the bubble, whose background is
        // the colour the name must contrast with.
        android.view.View bubble = (android.view.View) quoted.get(0).getParent();
        android.widget.TextView name = bubble.findViewById(com.elrinix.app.podcast.R.id.tvReplyMsgTo);
        double contrast = androidx.core.graphics.ColorUtils.calculateContrast(name.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) bubble.getBackground()).getColor().getDefaultColor());
        // On failure the message gives the name and the contrast measured, for example 3.2 against
        // the 4.5 required.
        org.junit.Assert.assertTrue(name.getText() + ": contrast " + contrast, contrast >= 4.5);
        android.view.ViewGroup names = (android.view.ViewGroup) ((android.view.ViewGroup) bubble.getParent()).getChildAt(0); // her name, then her labels
        assertTrue("her name stands apart from her count", apart(names.getChildAt(0), names.findViewById(com.elrinix.app.podcast.R.id.tv_love_count)));
    }

    /**
     * Returns true when b is shown and a ends strictly before b starts, using window coordinates.
     * For example, a at x 40 with width 100 ends at 140, so b at 148 passes and b at 140 fails.
     */
    private static boolean apart(android.view.View a, android.view.View b) {
        int[] at = new int[2], bt = new int[2];
        a.getLocationInWindow(at);
        b.getLocationInWindow(bt);
        return b.isShown() && at[0] + a.getWidth() < bt[0];
    }

    /** An admin's chat row and her profile say Admin (the labels were shown without a word). */
    @Test
    public void anAdminIsLabelledInHerChatAndHerProfile() throws Exception {
        Application app = Live.start(Live.ANA);
        // The admin role is added on the server before the listener's session starts, so the room
        // loads her with that role already set.
        Device.call("liveTask/addAdmin", null, "live_task_id=602&user_id=101"); // Ana makes Maria an admin of her live
        TokenStorage.saveToken(Device.token(Live.MARIA, "listen2024"), app, false);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("she can chat", () -> room.mBinding.audienceBar.titleView.isEnabled());
        room.mBinding.audienceBar.titleView.performClick();
        Device.await("her input is open", () -> room.mBinding.inputtingBar.msgInputET.hasFocus());
        room.mBinding.inputtingBar.msgInputET.setText("Please keep it kind");
        room.mBinding.inputtingBar.ivChooseImage.performClick();
        // Her own row must show both her words and the Admin label.
        Device.await("her row labels her an admin", () -> Device.shows(room.mBinding.rvMessage, "Please keep it kind")
                && Device.shows(room.mBinding.rvMessage, "Admin"));

        android.view.ViewGroup rows = room.mBinding.rvMessage;
        for (int i = 0; i < rows.getChildCount(); i++) { // her row (on a busy machine another row may come after it)
            if (Device.shows(rows.getChildAt(i), "Please keep it kind")) rows.getChildAt(i).findViewById(com.elrinix.app.podcast.R.id.iv_others_header).performClick();
        }
        // The avatar was clicked in her own row, so the profile that opens is hers, and the wait
        // checks that it also says Admin.
        Device.await("her profile opens", () -> room.getSupportFragmentManager().findFragmentByTag("live dialog profile") != null);
        DialogFragment profile = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("live dialog profile");
        Device.await("her profile labels her an admin", () -> profile.getView() != null && Device.shows(profile.getView(), "Admin"));
    }
}
