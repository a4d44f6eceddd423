/*
 * Drives the in-app web view screen end to end and checks a bundled asset. The payment test starts
 * the screen from a plain activity through its static start helper and replays the captured intent
 * into a real activity. It waits for the page load, then feeds a success URL to the screen's
 * WebViewClient and expects the screen to finish with the given result code. The FAQ test resolves
 * the FAQ string resource to a file in the APK assets and reads it.
 */
package com.elrinix.app.podcast.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import podcastserver.PodcastServer;

/**
 * S19: a page opened in the app's web view loads its URL under its title; a payment page's success closes it with result 1000;
 * the account tab's FAQ is the app's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewTest {
    @Test
    public void paymentPageLoadsAndItsSuccessEndsTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        // The base URL comes from a system property set for the test run; the success URL below is
        // derived from this page.
        String page = System.getProperty(PodcastServer.BASE_URL) + "payment/start?podcast=201";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebViewActivity.start(caller, page, R.string.faq);
        // start only launches an intent from the caller, so the test captures that intent and
        // builds the activity from it, which also checks the extras the helper packs.
        Intent opened = shadowOf(caller).getNextStartedActivity();
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class, opened).setup();
        CommonWebViewActivity activity = controller.get();
        WebView web = activity.findViewById(R.id.webView);
        // The load is asynchronous: each pass sleeps 20 ms of real time and advances the main
        // looper by 50 ms, for up to 100 passes (about 2 s real, 5 s looper time). The equality
        // check then reports whatever URL was last loaded.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals(app.getString(R.string.faq), ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

        // Swapping the path segment keeps the host and the query; a true return means the client
        // consumed the navigation instead of letting the web view load it.
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.replace("payment/start", "payment/success"));
        assertTrue(handled);
        assertTrue(activity.isFinishing());
        assertEquals(1000, shadowOf(activity).getResultCode());
    }

    @Test
    public void theFaqPageIsOneTheAppShips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String faq = app.getString(R.string.elrinix_support_fap); // the account tab's FAQ row opens it
        assertTrue(faq, faq.startsWith("file:///android_asset/"));
        // substring strips the asset-URL prefix to leave the relative path AssetManager.open
        // expects; try-with-resources closes the stream even when the assertion fails.
        try (InputStream page = app.getAssets().open(faq.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>FAQ</title>"));
        }
    }
}
