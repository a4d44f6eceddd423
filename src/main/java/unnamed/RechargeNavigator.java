package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity;

/** Opens the golden beans recharge screen for a price in golden beans. */
public final class RechargeNavigator {
    public static void openRecharge(Activity activity, int priceInGoldenBeans) {
        activity.startActivity(new Intent(activity, RechargeGoldenBeanActivity.class).putExtra("price_in_golden_beans", priceInGoldenBeans));
    }
}
