/*
 * Static wrappers over Android platform calls. One casts an object to AdSelectionManager, which
 * throws ClassCastException for any other non-null type. One sets the pending-intent background
 * start mode on ActivityOptions. One returns a new AdData builder.
 */
package unnamed;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.common.AdData;
import android.app.ActivityOptions;

public abstract class AdServicesHelper {
    public static void requireAdSelectionManager(Object obj) {
        AdSelectionManager adSelectionManager = (AdSelectionManager) obj;
    }

    public static void setPendingIntentStartMode(ActivityOptions activityOptions, int i) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(i);
    }

    public static AdData.Builder createAdDataBuilder() {
        return new AdData.Builder();
    }
}
