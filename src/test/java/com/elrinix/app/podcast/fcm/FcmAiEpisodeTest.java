package com.elrinix.app.podcast.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.common.DispatcherActivity;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.TokenStorage;

/**
 * S21: an AI episode push's tap opens the AI episodes page once the token is checked. Its own class (its own test JVM):
 * run before FcmMsgServiceTest's live post test in one JVM, that test's comments sheet was not seen (cause not traced).
 */
@RunWith(RobolectricTestRunner.class)
public class FcmAiEpisodeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aiEpisodePushTapOpensTheAiEpisodesPageAfterTheTokenCheck() {
        Device.freshLogin("maria@example.org", "listen2024");
        FcmMsgService service = Robolectric.buildService(FcmMsgService.class).create().get();
        FcmMsgService.showNotification(service, Map.of("action", "PBAPP-aiEpisode", "podcast_id", "201", "podcast_id_tag", "p201",
                "message", "Your AI episode is ready"), null);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        DispatcherActivity dispatcher = Robolectric.buildActivity(DispatcherActivity.class,
                shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent()).setup().get();
        Device.await("the dispatcher finishes once the page is opened", dispatcher::isFinishing);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("/pb/ai/epi/list?app=" + TokenStorage.getAccessToken(app) + "&type=201&"));
    }
}
