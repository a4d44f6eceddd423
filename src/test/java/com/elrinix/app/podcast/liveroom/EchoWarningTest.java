/*
 * Opens a live room as a listener on a fixed screen size and feeds an echo signal straight into
 * the room manager's showEcho value, then expects a warning dialog to appear. Pressing its neutral
 * button is expected to dismiss it and clear the activity's closeDialog reference.
 */
package com.elrinix.app.podcast.liveroom;

import android.app.Application;
import android.content.DialogInterface;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** V1: an echo in the room warns the listener; the warning's OK closes it and the room lets it go. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EchoWarningTest {
    @Test
    public void theEchoWarningClosesOnOk() throws Exception {
        Application app = Live.start(Live.MARIA);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        // showEcho lives on the room manager, which is not set when the activity first returns, so
        // the test waits for it.
        Device.await("the room is open", () -> room.mVM.getRoomManager() != null);

        // setValue is called on the test thread, which Robolectric runs as the main thread.
        room.mVM.getRoomManager().showEcho.setValue(true);
        Device.await("the echo warning shows", () -> room.closeDialog != null && room.closeDialog.isShowing());
        // The neutral button is the warning's OK.
        room.closeDialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The activity is expected to null its reference once the warning closes, not only hide
        // the dialog.
        Device.await("the warning is closed and let go", () -> room.closeDialog == null);
    }
}
