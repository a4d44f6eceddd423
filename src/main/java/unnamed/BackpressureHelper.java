package unnamed;

import android.content.Context;

/**
 * The membership as this run of the app holds it, kept in step with the one PremiumManager stores:
 * premiumType the product bought, premiumState 0 when a membership is bought, -1 when none.
 */
public final class BackpressureHelper {
    public static String premiumType = "";
    public static int premiumState = -1;

    private BackpressureHelper() {
    }

    /** Reads the stored membership again. */
    public static void refreshPremiumState(Context context) {
        premiumState = TokenStorage.getInt2(context, -1, "have_bought_golden_member");
        premiumType = TokenStorage.getString2(context, "pb_premium_type", "");
    }
}
