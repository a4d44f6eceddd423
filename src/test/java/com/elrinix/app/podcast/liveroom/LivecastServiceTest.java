/*
 * Robolectric tests of the live cast service and its link to home. The first builds
 * LiveAudioActivity as host of room 601 on channel c102, using intent extras. It then checks the
 * service's foreground notification id and that the notification's content intent targets
 * LiveAudioActivity. The second enters room 602 as a listener and waits for roomJoined. It then
 * builds NewHomeActivity and waits for its view model's current live task and joined flag to
 * match.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V13: once the host is in his room the live cast service runs in the foreground with the live notification, which opens the room; home, bound to the service, follows the live the user is in. */
@RunWith(RobolectricTestRunner.class)
public class LivecastServiceTest {
    @Test
    public void theJoinedRoomPutsTheLiveNotificationUp() throws Exception {
        Application app = Live.start(Live.TOM);
        LivecastService service = Live.liveService(app);
        Intent intent = new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "601")
                .putExtra("live_channel_id_param_key", "c102").putExtra("live_room_is_host", true);
        Robolectric.buildActivity(LiveAudioActivity.class, intent).setup();

        // The test expects the live notification under id 100239, and
        // getLastForegroundNotificationId reads the last id this service passed to
        // startForeground.
        Device.await("the service is in the foreground", () -> shadowOf(service).getLastForegroundNotificationId() == 100239);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // getSavedIntent on the PendingIntent's shadow returns the intent it wraps, so the
        // notification's target is checked without sending it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LiveAudioActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void homeKnowsTheLiveTheListenerHasJoined() throws Exception {
        Application app = Live.start(Live.MARIA);
        LivecastService service = Live.liveService(app);
        Live.enter(app, "602");
        Device.await("she is in the room", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));

        // Home is built only after the join, so the check covers a home screen created while a
        // live is already joined.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        Device.await("home's live cards know the live she joined", () -> {
            LiveTask task = home.getHomeViewModel().getCurrentLiveTask().getValue();
            return task != null && "602".equals(task.getLiveTaskId())
                    && Boolean.TRUE.equals(home.getHomeViewModel().getCurrentLiveJoined().getValue());
        });
    }
}
