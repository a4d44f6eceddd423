package com.elrinix.app.podcast.liveroom;

import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.TokenStorage;

/** V2 mic: a listener asks for the mic and the host has her request, with the listener's profile (read from his RTM attributes). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveMicRequestTest {
    @Test
    public void theHostSeesAListenersMicRequest() throws Exception {
        Application app = Live.start(Live.ANA);
        LivecastService hostService = Live.liveService(app);
        Robolectric.buildActivity(LiveAudioActivity.class, new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "602")
                .putExtra("live_channel_id_param_key", "stories-602").putExtra("live_room_is_host", true)).setup();
        Device.await("the host is in her room", () -> Boolean.TRUE.equals(hostService.mLivecastManager.roomJoined.getValue()));
        TokenStorage.saveToken(Device.token(Live.TOM, "record2024"), app, false);
        LivecastService tom = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("Tom is in the room", () -> Boolean.TRUE.equals(tom.mLivecastManager.roomJoined.getValue()));

        room.mVM.applyForMic();
        Device.await("the host has Tom's request", () -> {
            List<?> pending = (List<?>) hostService.mLivecastManager.pendingList.getValue();
            return pending != null && pending.stream().anyMatch(p -> "Tom Baker".equals(((UserProfile) p).getNickname()));
        });
    }
}
