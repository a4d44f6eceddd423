/*
 * Drives a settling swipe animation frame by frame, then reports the dismissal.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SwipeDismissRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.behavior = swipeDismissBehavior;
        this.view = view;
        this.dismiss = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        ViewDragHelper viewDragHelper = swipeDismissBehavior.a;
        // While the drag helper is still settling, the runnable reposts itself for the next
        // animation frame. With no helper, or once settling ends, it falls through.
        if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(this.view, this);
            return;
        }
        boolean z = this.dismiss;
        DismissCallback callback = swipeDismissBehavior.b;
        // onDismiss fires only when this runnable was built with dismiss true and a callback is
        // set.
        if (callback != null && z) {
            callback.onDismiss(this.view);
        }
    }
}
