/*
 * Hosts an ad overlay in an Activity, where overlay type 4 is refused and every other type is
 * handed to the base class's zzl.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class AdOverlayDialog extends AdOverlayBase {
    public final int overlayType;

    public AdOverlayDialog(Activity activity, int i) {
        super(activity);
        this.overlayType = i;
    }

    @Override
    public void zzl(Bundle bundle) {
        // Type 4 logs an error, sets overlayStatus to 4 and finishes the activity before the base
        // setup can run.
        switch (this.overlayType) {
            case 4:
                AdLogger.error("AdOverlayParcel is null or does not contain valid overlay type.");
                this.overlayStatus = 4;
                this.activity.finish();
                return;
            default:
                super.zzl(bundle);
                return;
        }
    }
}
