package unnamed;

import android.widget.FrameLayout;

public abstract class AbstractFrameView extends FrameLayout {
    protected AbstractFrameView() {
        // The FrameLayout is built with a null Context.
        super(null);
    }
}
