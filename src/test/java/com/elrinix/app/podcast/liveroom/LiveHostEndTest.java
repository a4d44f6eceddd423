/*
 * Two tests of a host ending a live, both with Ana hosting the seed's live 602 through the entry
 * gate. The first waits more than a second, ends the live through the close button and its confirm
 * dialog, and builds the host end screen from the intent the room started. It then checks that the
 * shown duration is not zero and is labelled. The second also brings Tom into the room through a
 * token switch and his own bound service. It switches back to Ana to end the live and expects
 * Tom's room to finish and his side to start the listener's end screen.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.Start;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioHostEndActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.TokenStorage;

/** V8: the host ends her live (the seed's 602, live before she came) and its end screen shows how long it ran, labelled; V3: her listener is shown the live's end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveHostEndTest {
    @Test
    public void theHostsEndShowsHowLongTheLiveRan() throws Exception {
        Application app = Live.start(Live.ANA);
        LivecastService service = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("the room is joined", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));
        // This is a real wall-clock wait, so the duration shown later can differ from "00:00".
        Thread.sleep(1500); // the live runs a second and more

        room.findViewById(R.id.ivClose).performClick();
        // tvMin is the confirming choice of the close dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMin).performClick(); // Yes
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        Device.await("the end screen is asked for", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity end = Robolectric.buildActivity(LiveAudioHostEndActivity.class, Start.crossed(shadowOf(app).getNextStartedActivity())).setup().get();

        assertNotEquals("00:00", ((TextView) end.findViewById(R.id.tv_time_length)).getText().toString());
        assertEquals(true, Device.shows(end.getWindow().getDecorView(), "Duration"));
    }

    @Test
    public void aListenerIsShownTheEndWhenTheHostEndsTheLive() throws Exception {
        // One application stands for both devices, and whose token is saved decides who each later
        // request acts for.
        Application app = Live.start(Live.ANA);
        LivecastService hostService = Live.liveService(app);
        LiveAudioActivity host = Live.enter(app, "602");
        Device.await("the host is in her room", () -> Boolean.TRUE.equals(hostService.mLivecastManager.roomJoined.getValue()));
        TokenStorage.saveToken(Device.token(Live.TOM, "record2024"), app, false); // Tom listens on his own device
        // A second service is bound for Tom, so the room he enters joins as him and not as Ana.
        LivecastService service = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("Tom is in the room", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));

        // The token must be Ana's again before the close, since only the host's end should close
        // Tom's room.
        TokenStorage.saveToken(Device.token(Live.ANA, "stories2024"), app, false); // Ana's device ends the live
        host.findViewById(R.id.ivClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMin).performClick(); // Yes
        Device.await("Tom's room closes", room::isFinishing);
        java.util.List<String> started = new java.util.ArrayList<>();
        // The queue also holds intents the host's side started, so every queued intent is drained
        // and only the presence of the listener end screen is checked, not its position.
        for (android.content.Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertEquals(true, started.contains(LiveAudioEndActivity.class.getName()));
    }
}
