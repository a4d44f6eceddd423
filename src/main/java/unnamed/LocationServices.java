/*
 * Builds the shared LocationServices.API descriptor once, at class load, from a client key and an
 * api client builder.
 */
package unnamed;

import com.google.android.gms.internal.location.zzaf;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzz;

public abstract class LocationServices {
    public static final ServiceApi API;

    static {
        ServiceClientKey clientKey = new ServiceClientKey();
        ApiClientBuilder builder = new ApiClientBuilder(8);
        API = new ServiceApi("LocationServices.API", builder, clientKey);
        new zzz();
        new zzaf();
        new zzbi();
    }
}
