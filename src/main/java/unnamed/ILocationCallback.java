/*
 * Binder-style interface, since it extends IInterface, that hands a single Location to its
 * receiver.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;

public interface ILocationCallback extends IInterface {
    void onLocationReceived(Location location);
}
