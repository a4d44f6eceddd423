/*
 * k13 subclass whose only constructor passes all five arguments to k13 unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class BundleRequest extends k13 {
    public BundleRequest(Context context, String name, Bundle bundle, int itemId, String title) {
        super(context, name, bundle, itemId, title);
    }
}
