/*
 * A Google Play services pending result. When the base class needs a failure result built from a
 * Status, the kind chosen at construction decides its form.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public final /* synthetic */ int resultKind;
    @Override
    public final Result2 createFailedResult(final Status status) {
        // Kind 0 returns the Status itself as the result. Every other kind wraps the Status in a
        // StatusWrapper with 0.
        switch (this.resultKind) {
            default:
                return new StatusWrapper(status, 0);
            case 0:
                return status;
        }
    }
    public StatusPendingResult(ClientSettings clientSettings, int resultKind) {
        super(clientSettings);
        this.resultKind = resultKind;
    }
}
