package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** V2: a listener's super chat is checked against her golden beans: with too few, the sheet offers to buy them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SuperChatTest {
    @Test
    public void aSuperChatBeyondTheBalanceOffersBeans() throws Exception {
        Application app = Live.start(Live.MARIA);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("the room is open", () -> room.mVM.getRoomManager() != null);

        room.findViewById(R.id.iv_super_chat).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_super_chat)).setText("Great story");
        sheet.findViewById(R.id.ll_root).performClick();

        Device.await("the beans are offered", () -> room.goldenBeansDialogHelper != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_purchase) != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage));
    }
}
