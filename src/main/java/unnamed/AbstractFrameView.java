/*
 * Abstract FrameLayout base whose only constructor takes a Context.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbstractFrameView extends FrameLayout {
    protected AbstractFrameView(Context context) {
        super(context);
    }
}
