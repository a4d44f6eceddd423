/*
 * Wraps an Android context in a final field for later reads.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context, ArrayList arrayList) {
        super();
        this.context = context;
    }
}
