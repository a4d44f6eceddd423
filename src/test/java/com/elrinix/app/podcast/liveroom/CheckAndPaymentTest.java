/*
 * Checks the live entry gate, which decides from its intent extras whether to open the live room,
 * ask for a ticket or close. Each test signs a seeded account in through Live.start, builds the
 * gate with Robolectric, waits through Device.await on the gate finishing or a dialog showing, and
 * then inspects the next activity started from the application. The ticket test builds the gate
 * twice from one intent, to cover both the Cancel and the buy buttons of the same dialog.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** V6: the entry gate of a live lets a listener into a started live, holds a ticketed one until a ticket is bought (its Cancel closes it), and closes without a live. */
@RunWith(RobolectricTestRunner.class)
public class CheckAndPaymentTest {
    @Test
    public void aListenerEntersAStartedLiveFromItsLink() throws Exception {
        Application app = Live.start(Live.MARIA);
        // Starts live 601 as its host before the gate opens, so the gate finds a running live for
        // channel c102.
        Device.call("liveRoomManage/startLive?live_task_id=601", Device.token(Live.TOM, "record2024").getAccess_token(), null);
        // Only the channel is given; the gate has to resolve the live task itself, and the test
        // expects 601.
        Intent link = new Intent(app, CheckAndPaymentActivity.class).putExtra("channel_id", "c102");
        CheckAndPaymentActivity gate = Robolectric.buildActivity(CheckAndPaymentActivity.class, link).setup().get();

        Device.await("the gate opens the room", gate::isFinishing);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveAudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("601", room.getStringExtra("live_room_id_param_key"));
        // The default of true makes the check fail unless the extra is present and false, so the
        // listener does not enter as host.
        assertFalse(room.getBooleanExtra("live_room_is_host", true));
    }

    @Test
    public void aTicketedLiveStaysShutWithoutATicket() throws Exception {
        Application app = Live.start(Live.MARIA);
        Intent intent = new Intent(app, CheckAndPaymentActivity.class).putExtra("live_task_id", "603");
        // Shared by both openings: true only when the latest dialog is an AlertDialog that is
        // still showing.
        java.util.function.BooleanSupplier asked = () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        CheckAndPaymentActivity gate = Robolectric.buildActivity(CheckAndPaymentActivity.class, intent).setup().get();
        Device.await("the ticket is asked for", asked);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Device.await("Cancel closes the gate, as back does", gate::isFinishing);

        // A second gate from the same intent; the first one has finished, so the ticket dialog
        // must be asked again.
        Robolectric.buildActivity(CheckAndPaymentActivity.class, intent).setup();
        Device.await("the ticket is asked again", asked);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The buy button leads to the shortage message for Live.MARIA's account.
        Device.await("Maria has no beans for it", () -> Device.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not enough golden beans."));
        // No room is started when the purchase fails.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aGateWithoutALiveCloses() throws Exception {
        Application app = Live.start(Live.MARIA);
        // An intent with no extras at all, neither a channel nor a live task.
        CheckAndPaymentActivity gate = Robolectric.buildActivity(CheckAndPaymentActivity.class,
                new Intent(app, CheckAndPaymentActivity.class)).setup().get();
        Device.await("the gate closes", gate::isFinishing);
        // The gate reports the invalid_param string as a toast before closing.
        assertEquals(app.getString(com.elrinix.app.podcast.R.string.invalid_param), ShadowToast.getTextOfLatestToast());
    }
}
