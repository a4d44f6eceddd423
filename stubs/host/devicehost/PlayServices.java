// Device stand-in: a phone's Google Play services. A phone has the Play services package, which
// GoogleApiAvailability finds installed, recent and signed by its maker; the host's package manager has none, and
// Robolectric's own shadows for Play services (org.robolectric:shadows-playservices) are not served. This shadow
// reports them present, as those shadows let a test do. It is no billing: the Play Store's billing service is not
// on the host (bindService answers false), so billing answers unpaid.
package devicehost;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Play services are installed and current: the check answers ConnectionResult.SUCCESS (0). */
@Implements(GoogleApiAvailability.class)
public final class PlayServices {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return 0;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
