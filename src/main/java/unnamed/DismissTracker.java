/*
 * Records a dismissal of the listened dialog by putting the value "a" under the bluetooth
 * notification permission key in the Analytics singleton; both switch branches write the same
 * pair, so variant never changes the outcome.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissTracker implements DialogInterface.OnDismissListener {

    public DismissTracker(final int variant) {
        this.variant = variant;
    }

    public final int variant;

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        switch (this.variant) {
            default: {
                Analytics.getInstance().put("bluetooth_notification_permission_dialog", "a");
                return;
            }
            case 0: {
                Analytics.getInstance().put("bluetooth_notification_permission_dialog", "a");
                return;
            }
        }
    }
}
