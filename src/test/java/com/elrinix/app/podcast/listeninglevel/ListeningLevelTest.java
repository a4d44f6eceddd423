/*
 * Checks the listening-level screen under Robolectric against server rows read through Device.
 * Each test signs the seeded listener in afresh and builds the activity with open(), the shared
 * step that polls until the activity's profileInfo is set, since every assertion reads what that
 * load fills in. The saved-time test opens the screen twice: the first opening only establishes
 * the stored total, and the second, made after a local counter is written, is the one expected to
 * send it.
 */
package com.elrinix.app.podcast.listeninglevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.listeninglevel.ListeningLevelActivity;
import com.google.gson.JsonElement;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.TokenStorage;

/** S16: the listening level shows the hours the server counted (30 h 15 min) and the level they reach; time saved on the device is sent; its share control shows the level card and shares its picture. */
@RunWith(RobolectricTestRunner.class)
public class ListeningLevelTest {
    @Test
    public void levelFollowsTheListenedHoursOfTheProfile() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        ListeningLevelActivity activity = open();
        assertEquals("30 h 15 min", activity.binding.tvTotalPlayTime.getText().toString());
        assertEquals("Achieved", activity.binding.levelStatus1.getText().toString());
        assertEquals("Current level", activity.binding.levelStatus2.getText().toString());
        assertEquals("70 hours to go", activity.binding.levelStatus3.getText().toString());
    }

    @Test
    public void timeSavedOnThisDeviceIsSentToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        open(); // the profile is loaded and kept
        // Reads the account's server total before the local counter is written, so the expected
        // sum below is relative and does not depend on the seed value.
        JsonElement stored = Device.row("users", "id", "101").get("total_save_length");
        // A missing field counts as zero, so with no stored total the expected result is exactly
        // 1800; with 600 stored it would be 2400.
        int before = stored == null ? 0 : stored.getAsInt();
        // 1800 is in seconds, which is the 30 minutes of the trailing remark.
        TokenStorage.putLong(app, "stats_saved_time_length", 1800L); // intelligent skipping saved 30 min
        open();
        // Polls up to 100 times at 20 ms, about 2 s in all, until the counter reads zero; falling
        // back to 0 here lets the loop also end on an absent key.
        for (int i = 0; i < 100 && TokenStorage.getLong2(app, "stats_saved_time_length", 0L) != 0L; i++) Thread.sleep(20);
        // Passing -1 rather than 0 as the third argument means a read that falls back to it fails
        // this check instead of matching zero.
        assertEquals(0L, TokenStorage.getLong2(app, "stats_saved_time_length", -1L));
        assertEquals(before + 1800, Device.row("users", "id", "101").get("total_save_length").getAsInt());
    }

    @Test
    public void theShareControlSharesTheLevelCard() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        ListeningLevelActivity activity = open();
        activity.titleBar.rightBtn.performClick();
        // Runs the queued main-looper work so the share card is built before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Device.texts(activity.findViewById(R.id.ll_share_img_container)).containsAll(Arrays.asList("Maria Keller", "Novice", "30")));
        activity.findViewById(R.id.ll_share_btn_container).performClick();
        // The first activity started is a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        // The stream Uri must come from this FileProvider authority, so a renamed authority fails
        // here.
        assertEquals("com.elrinix.app.podcast.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(new File(activity.getCacheDir(), "listening_level.png").length() > 0); // the card's picture
    }

    private static ListeningLevelActivity open() throws InterruptedException {
        ListeningLevelActivity activity = Robolectric.buildActivity(ListeningLevelActivity.class).setup().get();
        // Each round sleeps 20 ms of real time and advances the main looper by 50 ms, at most 100
        // rounds, about 2 s real and 5 s simulated; the activity is returned even if profileInfo
        // is still null, which leaves the caller's assertions to fail.
        for (int i = 0; i < 100 && activity.profileInfo == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return activity;
    }
}
