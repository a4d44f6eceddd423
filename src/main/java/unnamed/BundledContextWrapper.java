/*
 * Adds no behaviour: its constructor passes all five arguments straight to BaseContextWrapper.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class BundledContextWrapper extends BaseContextWrapper {
    public BundledContextWrapper(final Context context, final String packageName, final Bundle bundle, final int stringGetterResId, final String typefaceKey) {
        super(context, packageName, bundle, stringGetterResId, typefaceKey);
    }
}
