/*
 * Tests buying premium podcast 202 with golden beans. open() clears androidx's cached view model
 * factory, builds the purchase screen and waits until the pay label has text. await idles the main
 * looper and sleeps between checks. With 500 beans, paying leads to a success dialog, a result
 * code for the podcast page and the expected database rows. The bought podcast's page then no
 * longer offers the unlock. Without enough beans, paying starts the recharge screen with the price
 * and records no purchase.
 */
package com.elrinix.app.podcast.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.InputMethodHelper;

/** S18: a premium podcast (300 golden beans, shown with the balance) is bought with the beans the user has, and its episodes play; without enough beans, paying opens the recharge. */
@RunWith(RobolectricTestRunner.class)
public class BuyPremiumPodcastTest {
    /**
     * JUnit creates a new instance for each test method, so each test reads the application of its
     * own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private BuyPremiumPodcastActivity open() throws Exception {
        // androidx keeps the first test's Application in its static AndroidViewModelFactory; the
        // view model must get this test's (it starts the recharge screen with it).
        Field cached = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        cached.setAccessible(true);
        cached.set(null, null);
        Intent intent = new Intent(app, BuyPremiumPodcastActivity.class).putExtra("podcast_id", "202").putExtra("podcast_id_tag", "p202");
        BuyPremiumPodcastActivity activity = Robolectric.buildActivity(BuyPremiumPodcastActivity.class, intent).setup().get();
        TextView pay = activity.findViewById(R.id.tvPayNow);
        // An empty pay label means the podcast and balance have not loaded yet.
        await(() -> pay.getText().length() > 0);
        return activity;
    }

    /**
     * Polls up to 150 times; each round sleeps 20 ms of real time and advances the looper 50 ms,
     * so about 3 s real and 7.5 s of looper time at most. await returns quietly on timeout, so
     * callers assert afterwards. An interruption fails the test.
     */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void payingWithEnoughBeansBuysThePodcast() throws Exception {
        // Tom's balance is 500 beans; the price is 300.
        Device.freshLogin("tom@example.org", "record2024"); // 500 golden beans
        BuyPremiumPodcastActivity activity = open();
        assertEquals(app.getString(R.string.pay_now), ((TextView) activity.findViewById(R.id.tvPayNow)).getText().toString());
        assertTrue(Device.shows(activity.getWindow().getDecorView(), "Short Stories Aloud")); // the podcast, price and balance
        assertTrue(Device.shows(activity.getWindow().getDecorView(), "Balance: 500"));
        activity.findViewById(R.id.bottomBar).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // the success dialog's OK
        // Runs what the OK button posted, so the screen finishes before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // 1190 is the result code the screen returns after a purchase.
        assertEquals(1190, shadowOf(activity).getResultCode()); // the podcast page is told
        assertNotNull(Device.row("premium_purchases", "podcast_id", "202"));
        // 500 − 300 = 200 beans left.
        assertEquals(200, Device.row("users", "id", "102").get("golden_beans").getAsInt());
        assertEquals(102, Device.row("follows", "podcast_id", "202").get("user_id").getAsInt()); // she follows what she bought
        // purchasedCache holding "202" is what lets the podcast's premium episodes play.
        assertTrue(InputMethodHelper.purchasedCache.contains("202")); // its premium episodes play now
    }

    @Test
    public void theBoughtPodcastsPageNoLongerOffersIt() throws Exception {
        Device.freshLogin("tom@example.org", "record2024");
        // No dialog is handled here; the wait is for the purchase row in the database.
        open().findViewById(R.id.bottomBar).performClick();
        await(() -> Device.row("premium_purchases", "podcast_id", "202") != null);
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "202").putExtra("id_tag", "p202");
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, intent).setup().visible().get();
        await(() -> Device.shows(page.getWindow().getDecorView(), "Short Stories Aloud"));
        // await does not fail on timeout, so the title is asserted explicitly.
        assertTrue(Device.shows(page.getWindow().getDecorView(), "Short Stories Aloud"));
        // The page no longer offers the unlock once the podcast is bought.
        assertFalse(Device.shows(page.getWindow().getDecorView(), "Unlock for 300 golden beans"));
    }

    @Test
    public void withoutEnoughBeansPayingOpensTheRecharge() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024"); // no golden beans
        BuyPremiumPodcastActivity activity = open();
        // With a short balance, the pay label asks for a recharge instead.
        assertEquals(app.getString(R.string.podcast_premium_recharge), ((TextView) activity.findViewById(R.id.tvPayNow)).getText().toString());
        activity.findViewById(R.id.bottomBar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first activity started after the click must be the recharge screen.
        Intent recharge = shadowOf(app).getNextStartedActivity();
        assertEquals(RechargeGoldenBeanActivity.class.getName(), recharge.getComponent().getClassName());
        // The price is passed to the recharge screen; 0 would mean the extra is missing.
        assertEquals(300, recharge.getIntExtra("price_in_golden_beans", 0));
        // No purchase row exists for user 101.
        assertEquals(null, Device.row("premium_purchases", "user_id", "101"));
    }
}
