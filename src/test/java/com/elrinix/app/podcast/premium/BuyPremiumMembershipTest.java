package com.elrinix.app.podcast.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.core.graphics.ColorUtils;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.personalcenter.ComposeTree;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyGoldenMemberActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumMemberShipActivity;
import java.time.Duration;
import com.google.android.material.tabs.TabLayout;
import devicehost.PlayServices;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.TokenStorage;

/** S17: on a phone with Play services the account tab's Remove ads opens the premium plans screen; the plans screen's words read on its ground and it offers Subscribe; billing answers unpaid, so a tap buys nothing and the user stays without premium; back closes it; the golden member screen shows its plans and, unpaid, buys nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class) // a phone's Play services (the start command's device)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen drawn as on a phone
public class BuyPremiumMembershipTest {
    @Test
    public void removeAdsOpensThePlansOnAPhoneWithPlayServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(4).select();
        Device.await("the account tab", () -> home.findViewById(R.id.remove_ads_menu) != null);
        while (shadowOf(app).getNextStartedActivity() != null) { } // what home opened on its own
        home.findViewById(R.id.remove_ads_menu).performClick();
        assertEquals(BuyPremiumMemberShipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidBillingLeavesTheUserWithoutPremium() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        Intent intent = new Intent(app, BuyPremiumMemberShipActivity.class);
        BuyPremiumMemberShipActivity activity = Robolectric.buildActivity(BuyPremiumMemberShipActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        SemanticsNode root = ComposeTree.root(activity);
        assertNotNull(ComposeTree.clickable(root, app.getString(R.string.subscribe)));
        // Its white title and rows and its light grey (#D3D3D3) "Cancel anytime" read on its ground (a corner under no control).
        View screen = activity.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        int ground = drawn.getPixel(screen.getWidth() - 1, screen.getHeight() - 1);
        assertTrue("white on the ground", ColorUtils.calculateContrast(Color.WHITE, ground) >= 4.5);
        assertTrue("#D3D3D3 on the ground", ColorUtils.calculateContrast(0xFFD3D3D3, ground) >= 4.5);
        ComposeTree.click(root, app.getString(R.string.subscribe));
        assertTrue(activity.viewModel.ownedProducts.getValue().isEmpty());
        assertNotEquals(0, TokenStorage.getInt(app, -1, "have_bought_golden_member"));
        assertFalse(activity.isFinishing());

        ComposeTree.click(ComposeTree.root(activity), app.getString(R.string.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGoldenMemberScreenOffersItsPlansAndBuysNothingUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        BuyGoldenMemberActivity activity = Robolectric.buildActivity(BuyGoldenMemberActivity.class, new Intent(app, BuyGoldenMemberActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Device.texts(root).containsAll(Arrays.asList(app.getString(R.string.monthly), app.getString(R.string.yearly), app.getString(R.string.subscribe))));
        activity.binding.purchaseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.purchaseButton.isEnabled()); // nothing was bought
        assertNotEquals(Boolean.TRUE, activity.getViewModel().getPurchaseResult().getValue());
    }
}
