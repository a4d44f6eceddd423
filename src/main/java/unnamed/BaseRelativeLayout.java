/*
 * An abstract RelativeLayout base whose constructor passes null as the context.
 */
package unnamed;

import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {
    protected BaseRelativeLayout() {
        super(null);
    }
}
