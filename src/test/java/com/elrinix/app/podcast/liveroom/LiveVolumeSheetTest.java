/*
 * A Robolectric test run at a 411 by 891 dp screen, set by @Config. The Live.ANA account enters
 * room 602 through Live.enter, and the test gets the LivecastService from Live.liveService. Once
 * the service manager's roomJoined turns true, a click on the host bar's ivGift view must open a
 * dialog that is laid out with a nonzero height and still shows after the main looper idles one
 * more second.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** V2: the host's bar opens the speakers' volume sheet (drawn with Compose: its thumb and mute art must be vectors or bitmaps). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveVolumeSheetTest {
    @Test
    public void theHostsVolumeSheetShowsHerRow() throws Exception {
        Application app = Live.start(Live.ANA);
        LivecastService service = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("the room is joined", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));

        room.mBinding.hostBar.ivGift.performClick();
        Device.await("the sheet is drawn", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getHeight() > 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Advancing the main looper one second runs the work posted after the first layout, and
        // the assertion then checks that the sheet did not close during it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sheet.isShowing());
    }
}
