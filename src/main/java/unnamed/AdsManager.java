package unnamed;

import android.content.Context;

/** The app's ad gate: ads show only to users who are neither premium nor pro members. */
public final class AdsManager {
    private static AdsManager instance;
    public final Context context;

    private AdsManager(Context context) {
        this.context = context;
    }

    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context.getApplicationContext());
        }
        return instance;
    }

    public final boolean isAdEnabled() {
        return !(CouponHelper.isPremiumMember() || CouponHelper.isProMember());
    }
}
