/*
 * Builds the ApiCallback base from a ContextHelper wrapped around the given context.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceWrapper extends ApiCallback {
    public ContextServiceWrapper(Context context) {
        super(new ContextHelper(context));
    }
}
