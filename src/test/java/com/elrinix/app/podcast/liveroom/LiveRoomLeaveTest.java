/*
 * Covers how a listener enters and leaves a live room and how a closed room can reopen. The first
 * test runs two listener sessions in one Application: the one that stays watches its
 * LivecastManager's toastMessage go to 2 when the second joins and back to 1 when she leaves
 * through the leave dialog. The second test opens the room with no room id, then with a room id
 * but no network, and expects a toast and finishing during onCreate each time. The third test
 * leaves with Keep listening, reopens the room from a MiniLiveRoomView hosted in a plain activity,
 * and checks that the room's last comment is not listed twice.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import java.util.List;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.widget.MiniLiveRoomView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.TokenStorage;

/** V1/V3: a listener who came in through the gate is announced by name, is in the room's listeners list, and leaves the room through its leave dialog; the listener who stays counts her leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveRoomLeaveTest {
    @Test
    public void aListenerIsAnnouncedAndLeaves() throws Exception {
        // Tom listens on his own device (his own live service and room manager) before Maria comes in.
        Application app = Live.start(Live.TOM);
        // The first listener's service is kept so its toastMessage can be read after the second
        // session starts.
        LivecastService tom = Live.liveService(app);
        LiveAudioActivity tomsRoom = Live.enter(app, "602");
        Device.await("Tom is in the room", () -> Boolean.TRUE.equals(tom.mLivecastManager.roomJoined.getValue()));
        // Saving the second listener's token makes the next service and room act as her, while the
        // first session's objects keep working.
        TokenStorage.saveToken(Device.token(Live.MARIA, "listen2024"), app, false);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("her join is announced", () -> Device.shows(room.mBinding.rvMessage, "Maria Keller joined"));
        // toastMessage holds the listener count; 2 counts the first listener and the one who has
        // just come in.
        Device.await("Tom counts her in", () -> Integer.valueOf(2).equals(tom.mLivecastManager.toastMessage.getValue()));
        // No chat text may contain "@null", which rules out a join line where the name is missing.
        assertFalse(Device.texts(room.mBinding.rvMessage).toString().contains("@null"));
        room.mBinding.tvListenersCount.performClick();
        // Tapping the listeners count opens a list dialog, which must name the listener who has
        // just joined.
        Device.await("the listeners list names her", () -> Device.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Maria Keller"));
        ShadowDialog.getLatestDialog().dismiss();

        // Back goes through the dispatcher so the room's own back handling runs, and that handling
        // opens the leave dialog instead of closing the room.
        room.getOnBackPressedDispatcher().onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        // The dialog's title is compared with the string resource, so the test does not depend on
        // one language.
        assertEquals(app.getString(R.string.live_leave_title), ((android.widget.TextView) leave.findViewById(R.id.tvTitle)).getText().toString());
        leave.findViewById(R.id.tvExit).performClick();
        Device.await("the room closes", room::isFinishing);
        // After her exit the first session's count drops back to 1, while its own room keeps
        // running.
        Device.await("Tom stays and counts her leaving", () -> Integer.valueOf(1).equals(tom.mLivecastManager.toastMessage.getValue()));
        assertFalse(tomsRoom.isFinishing());
    }

    /** A room opened without its room id, or with no network, says so and closes as it opens; the app goes on. */
    @Test
    public void aRoomWithoutItsIdOrNetworkSaysSoAndCloses() throws Exception {
        Application app = Live.start(Live.MARIA);
        // The activity is built with no intent extras, so it has no room id.
        org.robolectric.android.controller.ActivityController<LiveAudioActivity> opening = Robolectric.buildActivity(LiveAudioActivity.class);
        LiveAudioActivity room = opening.create().get();
        // The invalid-parameter toast and the finishing state are checked right after create, so
        // the room must reject the missing id inside onCreate.
        assertEquals(app.getString(R.string.invalid_param), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertTrue(room.isFinishing());
        opening.destroy(); // as Android does for an activity finished in onCreate

        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // Giving the active network an empty NetworkCapabilities makes the device appear to have
        // no usable connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        // This time the room id is supplied, so the network check is the only thing left to fail.
        opening = Robolectric.buildActivity(LiveAudioActivity.class, new android.content.Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "602"));
        room = opening.create().get();
        assertEquals(app.getString(R.string.network_error_try_again), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertTrue(room.isFinishing());
        opening.destroy();
    }

    @Test
    public void aListenerWhoKeepsListeningReopensTheRoomFromTheMiniCard() throws Exception {
        Application app = Live.start(Live.MARIA);
        LivecastService service = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        String comment = "Tonight's first story starts in five minutes.";
        // Waiting for both the join and the comment gives the later duplicate check its baseline
        // of one copy.
        Device.await("she is in the room with its last comment", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()) && Device.shows(room.mBinding.rvMessage, comment));
        room.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMin).performClick(); // Keep listening
        // Keep listening closes the activity but, as the mini card below relies on, leaves the
        // live session running.
        Device.await("the room closes", room::isFinishing);

        // A bare AppCompatActivity stands in for whatever screen hosts the mini card after the
        // room closes.
        androidx.appcompat.app.AppCompatActivity home = Robolectric.setupActivity(androidx.appcompat.app.AppCompatActivity.class);
        MiniLiveRoomView card = new MiniLiveRoomView(home);
        home.setContentView(card);
        // The card must be shown and must have a live manager, which shows it found the session
        // still running.
        Device.await("the card shows the room", () -> card.isShown() && card.getLiveManager() != null);
        card.performClick();
        // The intent the card started is read from the Application's shadow and passed through
        // Start.crossed before the room is built again.
        LiveAudioActivity again = Robolectric.buildActivity(LiveAudioActivity.class, com.elrinix.app.podcast.Start.crossed(shadowOf(app).getNextStartedActivity())).setup().get();
        Device.await("the room shows again", () -> Device.shows(again.mBinding.clRoot, "Stories after dark"));
        assertFalse(again.isFinishing());
        // Lets queued work run while looking for a second copy of the comment; the assertion below
        // then requires exactly one copy.
        Device.idleUntil(() -> java.util.Collections.frequency(Device.texts(again.mBinding.rvMessage), comment) > 1);
        // Filtering the chat texts to this comment must leave a single entry, so reopening the
        // room does not add the earlier comments again.
        assertEquals(List.of(comment), Device.texts(again.mBinding.rvMessage).stream().filter(comment::equals).toList()); // once, as before
    }
}
