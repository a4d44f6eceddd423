package unnamed;

import com.elrinix.app.podcast.app.App;

/**
 * The user's membership as last saved from Google Play (PremiumManager): premium is the
 * remove-ads subscription, pro the premium-pro one.
 */
public final class CouponHelper {
    private CouponHelper() {
    }

    static boolean bought(String productPrefix) {
        if (TokenStorage.getInt2(App.context, -1, "have_bought_golden_member") != 0) {
            return false;
        }
        String type = TokenStorage.getString2(App.context, "pb_premium_type", "");
        return type != null && type.startsWith(productPrefix);
    }

    public static boolean isPremiumMember() {
        return bought("remove_ads_");
    }

    public static boolean isProMember() {
        return bought("pb_premium_pro_");
    }
}
