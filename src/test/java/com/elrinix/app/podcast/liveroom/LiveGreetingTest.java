/*
 * Tom hosts live 601 and saves a greeting through the chat icon's menu, which writes it to the
 * room's row. Then the same application is switched to Maria's token and a new service is bound,
 * so her entry into the room stands for a second device. Her entry must show the greeting,
 * addressed to her, in the host's chat and exactly once in her own chat. The test finally checks
 * that the host's chat list ends above his menu bar. That bar check depends on the phone-sized
 * qualifiers and the native text measurement.
 */
package com.elrinix.app.podcast.liveroom;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.TokenStorage;

/** V1: the host's room menu > greeting > OK saves the greeting (liveRoomManage/greets); a listener who comes in is greeted with it in the room's chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the bars' heights
public class LiveGreetingTest {
    @Test
    public void theHostsGreetingGreetsAListenerWhoComesIn() throws Exception {
        Application app = Live.start(Live.TOM);
        // The service is bound before the activity is set up, so the room's bindService receives
        // this binder.
        LivecastService hostService = Live.liveService(app);
        Intent hosting = new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "601")
                .putExtra("live_channel_id_param_key", "c102").putExtra("live_room_is_host", true);
        LiveAudioActivity host = Robolectric.buildActivity(LiveAudioActivity.class, hosting).setup().get();
        // roomJoined holds no value before the first join, and Boolean.TRUE.equals treats that
        // null as not joined.
        Device.await("the host is in his room", () -> Boolean.TRUE.equals(hostService.mLivecastManager.roomJoined.getValue()));

        // A null drawable would mean the chat entry renders empty; the entry opens the host menu.
        org.junit.Assert.assertNotNull("his chat entry shows no art", host.mBinding.hostBar.ivChat.getDrawable());
        host.mBinding.hostBar.ivChat.performClick();
        // The greeting row opens a new AlertDialog, so the next getLatestDialog returns that
        // dialog rather than the menu.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_greeting).performClick();
        AlertDialog greeting = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) greeting.findViewById(R.id.et_greeting)).setText("Welcome to the garden");
        greeting.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save counts as done only once the room's row carries a greets field.
        Device.await("the greeting is saved", () -> Device.row("live_rooms", "id", "601").has("greets"));

        // Maria, on her own device, comes in and is greeted.
        TokenStorage.saveToken(Device.token(Live.MARIA, "listen2024"), app, false);
        // A fresh service is bound under Maria's token, so the room opened next joins as her.
        Live.liveService(app);
        Intent joining = new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "601")
                .putExtra("live_channel_id_param_key", "c102");
        LiveAudioActivity maria = Robolectric.buildActivity(LiveAudioActivity.class, joining).setup().get();
        // The greeting reaches the host prefixed with "@" and the newcomer's name.
        Device.await("the room's chat greets her", () -> Device.shows(host.mBinding.rvMessage, "@Maria Keller Welcome to the garden"));
        // Her own phone sends the greeting; the channel does not hand it back, yet her chat shows it, once.
        Device.await("her own chat greets her", () -> Device.shows(maria.mBinding.rvMessage, "@Maria Keller Welcome to the garden"));
        // Idling until a second copy appears gives any duplicate time to arrive; the assert that
        // follows then demands exactly one copy.
        Device.idleUntil(() -> java.util.Collections.frequency(Device.texts(maria.mBinding.rvMessage), "@Maria Keller Welcome to the garden") > 1);
        org.junit.Assert.assertEquals(1, java.util.Collections.frequency(Device.texts(maria.mBinding.rvMessage), "@Maria Keller Welcome to the garden"));
        int[] chat = new int[2], bar = new int[2];
        host.mBinding.rvMessage.getLocationInWindow(chat);
        host.mBinding.hostBar.hostMenu.getLocationInWindow(bar);
        // Both positions are in window coordinates. If the chat starts at y 300 and is 500 px
        // tall, it ends at 800, and the bar must start at 800 or below.
        org.junit.Assert.assertTrue("his chat runs under his bar", chat[1] + host.mBinding.rvMessage.getHeight() <= bar[1]);
    }
}
