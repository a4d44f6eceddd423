package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * A click that repeats while its view is held: SwitchRunnable kind 8 calls listener for view and
 * posts itself again every delay ms on handler, keyed by the view; a null view stops it.
 */
public final class ClickTask {
    public final Handler handler;
    public View view;
    public final long delay;
    public final View.OnClickListener listener;

    public ClickTask(Handler handler, View view, long delay, View.OnClickListener listener) {
        this.handler = handler;
        this.view = view;
        this.delay = delay;
        this.listener = listener;
    }
}
