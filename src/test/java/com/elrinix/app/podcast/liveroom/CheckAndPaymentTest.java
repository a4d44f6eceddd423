package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.LivecastBinder;

/** V6: the entry gate of a live holds the live cast service's room manager; without a live to enter it closes. */
@RunWith(RobolectricTestRunner.class)
public class CheckAndPaymentTest {
    @Test
    public void theGateOfALiveHoldsTheLiveService() throws Exception {
        Application app = Live.start(Live.MARIA);
        LivecastService service = Live.liveService(app);
        Intent intent = new Intent(app, CheckAndPaymentActivity.class).putExtra("live_task_id", "601");
        CheckAndPaymentActivity gate = Robolectric.buildActivity(CheckAndPaymentActivity.class, intent).setup().get();
        Device.await("the gate is bound", () -> gate.getConnectedService() != null);
        assertSame(((LivecastBinder) service.onBind(intent)).liveManager, gate.getConnectedService());
    }

    @Test
    public void aGateWithoutALiveCloses() throws Exception {
        Application app = Live.start(Live.MARIA);
        CheckAndPaymentActivity gate = Robolectric.buildActivity(CheckAndPaymentActivity.class,
                new Intent(app, CheckAndPaymentActivity.class)).setup().get();
        Device.await("the gate closes", gate::isFinishing);
        assertEquals(app.getString(com.elrinix.app.podcast.R.string.invalid_param), ShadowToast.getTextOfLatestToast());
    }
}
