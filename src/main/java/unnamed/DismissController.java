package unnamed;

import android.app.Dialog;

/**
 * A dialog shown for a while and the action waiting to dismiss it (ActionRunnable kind 0 dismisses
 * the dialog if it still shows and clears the action).
 */
public final class DismissController {
    public Dialog dismissible;
    public Runnable pendingAction;
}
