/*
 * A Robolectric test of RechargeGoldenBeanActivity for the Live.ANA account. The list must show a
 * 500 pack at $4.99, and the balance text must read 120. A click on the first pack's buy button
 * must end in a dialog with the recharge_product_unavailable string. After it, the view model's
 * purchaseState must be back to null and user 103's server row must still hold 120 golden beans.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V2: recharging golden beans lists the server's bean packs with their prices and the balance; with billing unpaid a buy adds nothing. */
@RunWith(RobolectricTestRunner.class)
public class RechargeGoldenBeanTest {
    @Test
    public void thePacksShowAndAnUnpaidBuyAddsNoBeans() throws Exception {
        Application app = Live.start(Live.ANA);
        RechargeGoldenBeanActivity recharge = Robolectric.buildActivity(RechargeGoldenBeanActivity.class,
                new Intent(app, RechargeGoldenBeanActivity.class)).setup().get();

        RecyclerView packs = recharge.binding.recyclerView;
        Device.await("the packs are listed", () -> Device.shows(packs, "500") && Device.shows(packs, "$4.99"));
        Device.await("the balance shows", () -> "120".equals(String.valueOf(recharge.binding.beansText.getText())));

        // findViewHolderForAdapterPosition(0) returns null until the first row is laid out, and
        // the awaits above have already seen pack text in the list.
        packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_buy).performClick();
        Device.await("billing's refusal is told", () -> ShadowDialog.getLatestDialog() != null && Device.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                recharge.getString(R.string.recharge_product_unavailable)));
        assertNull(recharge.getViewModel().purchaseState.getValue()); // the loading dialog is gone
        assertEquals(120, Device.row("users", "id", "103").get("golden_beans").getAsInt());
    }
}
