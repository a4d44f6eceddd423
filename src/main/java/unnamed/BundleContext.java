/*
 * Final subclass that passes context, screen name, params, version and user straight to
 * BundleContextBase.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class BundleContext extends BundleContextBase {
    public BundleContext(Context context, String screenName, Bundle params, int version, String user) {
        super(context, screenName, params, version, user);
    }
}
