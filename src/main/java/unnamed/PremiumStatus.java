package unnamed;

import android.content.Context;

/**
 * The user's bought premium podcasts, read again after a purchase (PurchaseRequester). Blocks on
 * the request.
 */
public final class PremiumStatus {

    public static void refreshPremium(Context context) throws Exception {
        PurchaseRequester.requestPurchased(context);
    }
}
