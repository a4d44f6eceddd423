/*
 * Checks that the premium/patron background service answers a podcast ID with exactly one
 * CheckPremiumPatronEvent on the default EventBus. The test first makes the device online, logs a
 * fixture user in and buys podcast 202 through the API client. It then asks about two podcasts:
 * the bought one must come back premium and not patron, and another one not premium. The helper
 * registers a listener before the service runs and unregisters it afterwards, so each call sees
 * only the events it caused.
 */
package com.elrinix.app.podcast.bgservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import com.elrinix.app.podcast.Device;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import unnamed.ApiClient;
import unnamed.CheckPremiumPatronEvent;

/** S22: the premium/patron check fetches the user's bought podcasts and answers for one podcast with an event. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPatronServiceTest {
    public static class Listener {
        final List<CheckPremiumPatronEvent> events = new ArrayList<>();

        @Subscribe
        public void onCheck(CheckPremiumPatronEvent event) {
            events.add(event);
        }
    }

    /**
     * Calls the service's handler directly on the test thread instead of through an intent queue,
     * so the single-event check right after it expects the event to have been delivered by the
     * time onHandleIntent returns.
     */
    private CheckPremiumPatronEvent check(String podcastId) {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            PremiumPatronService service = Robolectric.buildService(PremiumPatronService.class).create().get();
            service.onHandleIntent(new Intent(RuntimeEnvironment.getApplication(), PremiumPatronService.class).putExtra("podcast_id", podcastId));
        } finally {
            // Unregistering in finally keeps a listener from a failed run from also collecting the
            // events of later calls.
            EventBus.getDefault().unregister(listener);
        }
        // Exactly one event: zero means the service gave no answer, and two means it posted twice.
        assertEquals(1, listener.events.size());
        return listener.events.get(0);
    }

    @Test
    public void aBoughtPodcastIsPremiumAnotherIsNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device is online (the check fetches the lists only then)
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The INTERNET capability is attached to whatever network getActiveNetwork returns, so the
        // service's connectivity check sees the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Device.freshLogin("tom@example.org", "record2024");
        // A null error in the body means the purchase went through; otherwise the later premium
        // assertion would fail for an unrelated reason.
        assertNull(ApiClient.getService().reqPurchasePremiumPodcast("202").execute().body().getError());

        CheckPremiumPatronEvent bought = check("202");
        assertEquals("202", bought.pdcId);
        assertTrue(bought.isPremium);
        assertFalse(bought.isPatron);
        // 201 was not bought here, so a false isPremium shows the answer depends on the podcast ID
        // and not only on the user owning some podcast.
        assertFalse(check("201").isPremium);
    }
}
