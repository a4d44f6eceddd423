/*
 * Captures a CrashlyticsCore with a key and a value, and when run passes them to one of two static
 * CrashlyticsCore helpers, chosen by switchingField.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsRunnable implements Runnable {
    public final String key;
    public final CrashlyticsCore core;
    public final String value;
    public final int switchingField;

    public CrashlyticsRunnable(CrashlyticsCore crashlyticsCore, String str, String str2, int i) {
        this.switchingField = i;
        this.core = crashlyticsCore;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        String str = this.value;
        String str2 = this.key;
        CrashlyticsCore crashlyticsCore = this.core;
        switch (i) {
            case 0:
                CrashlyticsCore.g(crashlyticsCore, str2, str);
                return;
            // Only 0 reaches g; every other value, negative ones included, goes to k.
            default:
                CrashlyticsCore.k(crashlyticsCore, str2, str);
                return;
        }
    }
}
