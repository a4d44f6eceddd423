/*
 * Runs a live audio room under Robolectric on a phone-sized screen to check how a listener gets
 * onto the mic. The first test checks that a new listener's guide text fits beside the mic button.
 * The second test runs the host's and a listener's sessions in one Application: saving the
 * listener's token between them makes the second LivecastService and LiveAudioActivity act as him,
 * while the host's objects stay usable. The request then moves back and forth between the two
 * rooms, and each wait relies on the state the one before it reached. The reads helper holds text
 * to a 4.5:1 contrast ratio.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.TokenStorage;

/**
 * V2 mic: a listener asks for the mic in his mic sheet and the host has his request (her call-in banner says so), with his profile (read from his RTM attributes); the host
 * accepts it in her call-in sheet, the listener is invited (his banner) and joins, and his seat shows in the host's room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveMicRequestTest {
    /** V1: a new listener's first guide page, over the mic button, says what it does. */
    @Test
    public void theListenersFirstGuidePageSaysTheMicButtonAsksForTheMic() throws Exception {
        // No NewbieGuide flag is written here, unlike in the second test, so the listener's first
        // guide page is expected over the room.
        Application app = Live.start(Live.MARIA);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        // The search covers the whole decor view because the guide text sits over the room's
        // window, not inside one container.
        Device.await("the guide says what the mic button does", () -> Device.shows(room.getWindow().getDecorView(), "Tap here to ask the host for the mic"));
        ArrayList<View> words = new ArrayList<>();
        room.getWindow().getDecorView().findViewsWithText(words, "Tap here to ask the host for the mic", View.FIND_VIEWS_WITH_TEXT);
        // A width above zero means the text was laid out with space, and two lines at most means
        // it does not wrap into a tall column beside the button; get(0) is safe because the wait
        // above already found the text.
        assertTrue("its words have room beside the button", words.get(0).getWidth() > 0 && ((TextView) words.get(0)).getLineCount() <= 2);
    }

    @Test
    public void theHostAcceptsAListenersMicRequestAndHisSeatShows() throws Exception {
        // The host's session comes first, so her room is joined before the listener's token
        // replaces hers in TokenStorage.
        Application app = Live.start(Live.ANA);
        LivecastService hostService = Live.liveService(app);
        // The extras give the room id, the RTM channel and the host flag, so this activity opens
        // the room as its host rather than entering it as a listener.
        LiveAudioActivity host = Robolectric.buildActivity(LiveAudioActivity.class, new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "602")
                .putExtra("live_channel_id_param_key", "stories-602").putExtra("live_room_is_host", true)).setup().get();
        Device.await("the host is in her room", () -> Boolean.TRUE.equals(hostService.mLivecastManager.roomJoined.getValue()));
        // Each touchable view in the banner container must be either off screen
        // (getGlobalVisibleRect returns false) or a TextView with text, because && binds before
        // ||; a visible button with no words fails the test.
        for (View v : host.getImageMsgContainer().getTouchables()) assertTrue("a blank button lies in her room", !v.getGlobalVisibleRect(new Rect()) || v instanceof TextView && ((TextView) v).length() > 0);
        // From here on, new sessions in this Application act as the listener; the host's service
        // and activity above keep their own state.
        TokenStorage.saveToken(Device.token(Live.TOM, "record2024"), app, false);
        app.getSharedPreferences("NewbieGuide", 0).edit().putInt("live_audio_audience_guide_2", 1).commit(); // he saw the guide before
        LivecastService tom = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("Tom is in the room", () -> Boolean.TRUE.equals(tom.mLivecastManager.roomJoined.getValue()));

        // The mic button is reached through the shared fingerOn helper rather than performClick,
        // and the sheet it opens is the newest dialog.
        CreateLiveTaskTest.fingerOn(room, room.findViewById(R.id.iv_call));
        Dialog micSheet = ShadowDialog.getLatestDialog();
        // The list is compared exactly and in order, so any extra visible text in the sheet also
        // fails.
        assertEquals("his mic sheet shows only its own rows", Arrays.asList("Cancel", "Apply to connect"), Device.texts(micSheet.getWindow().getDecorView()));
        micSheet.findViewById(R.id.tv_top).performClick(); // Apply to connect
        // The banner's three texts must match exactly and in order, and the container must be on
        // screen, so a banner that holds the right words but is hidden does not pass.
        Device.await("the host's banner says Tom asks to speak", () -> Device.texts(host.getImageMsgContainer()).equals(Arrays.asList("Tom Baker asks to speak", "Dismiss", "Invite"))
                && host.getImageMsgContainer().getGlobalVisibleRect(new Rect()));
        Device.await("the host has Tom's request", () -> {
            // The LiveData value is an untyped list that is null until a request arrives, so it is
            // checked for null and each element is cast to UserProfile to compare nicknames.
            List<?> pending = (List<?>) hostService.mLivecastManager.pendingList.getValue();
            return pending != null && pending.stream().anyMatch(p -> "Tom Baker".equals(((UserProfile) p).getNickname()));
        });
        TextView count = host.mBinding.hostBar.tvCallInCount; // her mic button counts him, in words that read on it
        // The count must read 1 for one request and must reach 4.5:1 contrast against the fill
        // colour of the mic icon's GradientDrawable; a drawable of another type would throw here.
        assertTrue("the count reads", "1".equals(count.getText().toString()) && reads(count, ((GradientDrawable) host.mBinding.hostBar.micIcon.getDrawable()).getColor().getDefaultColor()));

        host.findViewById(R.id.iv_close).performClick(); // the host bar's call-in sheet
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The accept row exists only once the sheet has loaded the pending request, so the test
        // waits for the row before clicking it.
        Device.await("the sheet lists Tom", () -> sheet.findViewById(R.id.cl_call_in) != null);
        sheet.findViewById(R.id.cl_call_in).performClick(); // accept
        // The invitation lands in the listener's room, not the host's, which shows that the accept
        // crossed from one session to the other.
        Device.await("Tom is invited", () -> Device.shows(room.getImageMsgContainer(), "Ana Ruiz invites you to speak"));
        room.getImageMsgContainer().findViewById(R.id.btnInvite).performClick(); // Join now
        // The seat check comes before the banner checks: the listener's banner is expected to
        // leave once he joins, and the host's banner only after its display time runs out.
        Device.await("Tom's seat shows in the host's room", () -> Device.shows(host.findViewById(R.id.rvCoHost), "Tom Baker"));
        Device.await("Tom's banner leaves once he joins", () -> !room.getImageMsgContainer().getGlobalVisibleRect(new Rect()));
        Device.await("the host's banner leaves after its time", () -> !host.getImageMsgContainer().getGlobalVisibleRect(new Rect()));
        Device.await("the chat says he is on the mic", () -> Device.shows(host.mBinding.rvMessage, "Tom Baker is on the mic"));
        // The state line in the chat is measured against the root's ColorDrawable background,
        // which is the colour behind the chat list.
        assertTrue("it reads on the room", reads(host.mBinding.rvMessage.findViewById(R.id.tv_msg_state), ((ColorDrawable) host.mBinding.getRoot().getBackground()).getColor()));
        ViewGroup seats = host.findViewById(R.id.rvCoHost); // her card of him offers to hang up
        // The seat's position in the list is not fixed, so every child is scanned and each one
        // that shows the listener's name is clicked.
        for (int i = 0; i < seats.getChildCount(); i++) if (Device.shows(seats.getChildAt(i), "Tom Baker")) seats.getChildAt(i).performClick();
        Device.await("his card offers to hang up", () -> {
            DialogFragment card = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("live dialog profile");
            return card != null && card.getView() != null && Device.shows(card.getView(), "Hang up");
        });
        ArrayList<View> hangUp = new ArrayList<>(); // she hangs up on him: her chat says so as his does
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("live dialog profile")).getView().findViewsWithText(hangUp, "Hang up", View.FIND_VIEWS_WITH_TEXT);
        hangUp.get(0).performClick();
        // android.R.id.button1 is the positive button of the confirmation dialog that the hang-up
        // opens.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // OK
        Device.await("her chat says his call ended", () -> Device.shows(host.mBinding.rvMessage, "Tom Baker's call ended"));
    }

    /**
     * Returns true when the text colour reaches at least 4.5:1 contrast against the given ground
     * colour. ColorUtils.calculateContrast throws if the ground colour is not fully opaque.
     */
    private static boolean reads(TextView text, int ground) {
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), ground) >= 4.5;
    }
}
