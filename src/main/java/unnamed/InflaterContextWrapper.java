/*
 * Context wrapper that returns its own CompatLayoutInflater for the layout inflater service and
 * gets every other system service from the base context. The inflater is built on first request
 * from the base context's inflater, this wrapper and the owning factory.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public final class InflaterContextWrapper extends ContextWrapper {
    public final ViewFactory2 owner;
    public final Lazy inflater$delegate;

    public InflaterContextWrapper(Context context, ViewFactory2 viewFactory2) {
        super(context);
        this.owner = viewFactory2;
        // LazyThreadSafetyMode.NONE does no locking, so the first access should come from a single
        // thread.
        this.inflater$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new CompatLayoutInflater(viewFactory2, LayoutInflater.from(getBaseContext()), this, false));
    }

    @Override
    public final Object getSystemService(String str) {
        str.getClass();
        if (!"layout_inflater".equals(str)) {
            return super.getSystemService(str);
        }
        return (CompatLayoutInflater) this.inflater$delegate.getValue();
    }
}
